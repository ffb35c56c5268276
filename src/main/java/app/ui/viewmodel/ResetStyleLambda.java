package app.ui.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetStyleLambda extends Lambda<Unit> implements Function1<w.e.a.a.a.e.b, Unit> {
    public static final ResetStyleLambda INSTANCE = new ResetStyleLambda();

    public ResetStyleLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(w.e.a.a.a.e.b builder) {
        // The style is cleared after it is added; the builder holds this same object, so the
        // cleared e and d take effect.
        w.e.a.a.a.e.g.a style = new w.e.a.a.a.e.g.d();
        builder.a.add(style);
        style.e = null;
        style.d = null;
        return Unit.INSTANCE;
    }
}
