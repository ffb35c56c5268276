/*
 * A TransitionBuilder callback whose owner must be a PlayerLayoutAnimator.MainContainerTransition.
 * On each call it reads rootLayout from the owner's binding and hands it to
 * TransitionBuilder.addTarget with null, null and 6. Indexes 0, 1 and 2 all take this path, so the
 * index only decides which values are accepted.
 */
package app.ui.viewmodel;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.transition.dsl.TransitionBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Adds the main container as a transition target; every index does the same
public final class TransitionFunction extends Lambda<Unit> implements Function1<TransitionBuilder, Unit> {
    public final int index;
    public final Object owner;

    public TransitionFunction(int index, Object owner) {
        super(1);
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(TransitionBuilder p0) {
        // Only 0, 1 and 2 are accepted; any other index reaches throw null and throws
        // NullPointerException without changing the builder.
        switch (this.index) {
            case 0:{
                TransitionBuilder builder = (TransitionBuilder)p0;

                // Read at call time rather than in the constructor, so the target is whatever the
                // owner's binding holds when the transition is built; an owner of another type
                // throws ClassCastException.
                ConstraintLayout target = ((PlayerLayoutAnimator.MainContainerTransition)owner).binding.rootLayout;
                TransitionBuilder.addTarget(builder, target, null, null, 6);

                break;
            }

            case 1:{
                TransitionBuilder builder = (TransitionBuilder)p0;

                ConstraintLayout target = ((PlayerLayoutAnimator.MainContainerTransition)owner).binding.rootLayout;
                TransitionBuilder.addTarget(builder, target, null, null, 6);

                break;
            }

            case 2:{
                TransitionBuilder builder= (TransitionBuilder)p0;

                ConstraintLayout target = ((PlayerLayoutAnimator.MainContainerTransition)owner).binding.rootLayout;
                TransitionBuilder.addTarget(builder, target, null, null, 6);

                break;
            }

            default:{
                throw null;
            }
        }

        return Unit.INSTANCE;
    }
}
