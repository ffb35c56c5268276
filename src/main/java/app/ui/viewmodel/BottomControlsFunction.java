/*
 * A TransitionBuilder callback bound to an owner that must be a
 * PlayerLayoutAnimator.BottomControlsTransition. A call reads the bottomControls card from the
 * owner's binding at call time and registers it with the builder through addTargetWithOffset.
 */
package app.ui.viewmodel;

import androidx.cardview.widget.CardView;

import app.transition.dsl.TransitionBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Adds the bottom controls as a transition target; every index does the same
public final class BottomControlsFunction extends Lambda<Unit> implements Function1<TransitionBuilder, Unit> {
    public final int index;
    public final Object owner;

    public BottomControlsFunction(int index, Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(TransitionBuilder p0) {
        // Any index other than 0 or 1 throws NullPointerException through throw null before it
        // touches the builder.
        switch (this.index) {
            case 0: {
                TransitionBuilder builder = (TransitionBuilder) p0;

                CardView target =((PlayerLayoutAnimator.BottomControlsTransition)owner).binding.bottomControls;
                // Passes 20f, null and 4 unchanged for both indexes; a wrong owner type throws
                // ClassCastException first.
                TransitionBuilder.addTargetWithOffset(builder, target, 20f, null, 4);

                break;
            }

            case 1: {
                TransitionBuilder builder = (TransitionBuilder) p0;

                CardView target = ((PlayerLayoutAnimator.BottomControlsTransition)owner).binding.bottomControls;
                TransitionBuilder.addTargetWithOffset(builder, target, 20f, null, 4);

                break;
            }

            default: {
                throw null;
            }
        }

        return Unit.INSTANCE;
    }
}
