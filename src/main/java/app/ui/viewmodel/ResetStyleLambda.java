package app.ui.viewmodel;

import a0.o.b.l;
import a0.o.c.k_2;

public final class ResetStyleLambda extends k_2 implements l<w.e.a.a.a.e.b, a0.k_2> {
    public static final ResetStyleLambda INSTANCE = new ResetStyleLambda();

    public ResetStyleLambda() {
        super(1);
    }

    @Override // a0.o.b.l
    public a0.k_2 b(Object obj) {
        w.e.a.a.a.e.b builder = (w.e.a.a.a.e.b) obj;
        // The style is cleared after it is added; the builder holds this same object, so the
        // cleared e and d take effect.
        w.e.a.a.a.e.g.a style = new w.e.a.a.a.e.g.d();
        builder.a.add(style);
        style.e = null;
        style.d = null;
        return a0.k_2.a;
    }
}
