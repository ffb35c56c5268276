package app.ui.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectation;
import com.github.florent37.kotlin.pleaseanimate.core.position.PositionAnimExpectationOriginal;

public final class ResetStyleLambda extends Lambda<Unit> implements Function1<Expectations, Unit> {
    public static final ResetStyleLambda INSTANCE = new ResetStyleLambda();

    public ResetStyleLambda() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Expectations builder) {
        // The style is cleared after it is added; the builder holds this same object, so the
        // cleared marginDp and margin take effect.
        PositionAnimExpectation style = new PositionAnimExpectationOriginal();
        builder.getExpectations().add(style);
        style.setMarginDp(null);
        style.setMargin(null);
        return Unit.INSTANCE;
    }
}
