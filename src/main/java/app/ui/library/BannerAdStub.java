package app.ui.library;

import w.f.b.c.a.u_2.a;

/**
 * Overrides a() with an empty body, so the call does nothing.
 */
public final class BannerAdStub extends a {
    @Override
    public void a() {
    }
}
