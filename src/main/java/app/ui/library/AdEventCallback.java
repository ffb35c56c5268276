package app.ui.library;

/**
 * Empty override; the event is accepted and nothing happens.
 */
public final class AdEventCallback extends w.f.b.c.a.u_2.a {
    @Override
    public void a() {
    }
}
