package w.e.a.a.a.e.g;

/**
 * Part of the w.e.a.a.a animation DSL stand-in (see w.e.a.a.a.a): a position for the view, with
 * the two optional margins the code clears, e (in dp) and d (in pixels); null for none.
 */
public abstract class a extends w.e.a.a.a.e.a {
    public Float e;
    public Float d;

    /** The margin in pixels: d, else e converted from dp, else 0. */
    protected float margin(android.view.View view) {
        if (d != null) {
            return d;
        }
        return e != null ? e * view.getResources().getDisplayMetrics().density : 0f;
    }
}
