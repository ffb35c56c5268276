/*
 * A namespace for two small holders of the main screen's PlayerControlsBinding, one for each part
 * that moves with the mini player.
 */
package app.ui.viewmodel;

import app.databinding.PlayerControlsBinding;

/**
 * The main screen's parts that move when the mini player shows or hides: each transition holds
 * the main screen's binding, and its function (BottomControlsFunction,
 * TransitionFunction) adds its part to a TransitionBuilder.
 */
public final class PlayerLayoutAnimator {
    /**
     * No instances: the class only groups the two nested holders.
     */
    private PlayerLayoutAnimator() {
    }

    /**
     * A plain holder: the binding is fixed at construction and no behaviour lives here.
     */
    public static final class BottomControlsTransition {
        public final PlayerControlsBinding binding;

        public BottomControlsTransition(PlayerControlsBinding binding) {
            this.binding = binding;
        }
    }

    /**
     * The same kind of holder as BottomControlsTransition, for the other moving part.
     */
    public static final class MainContainerTransition {
        public final PlayerControlsBinding binding;

        public MainContainerTransition(PlayerControlsBinding binding) {
            this.binding = binding;
        }
    }
}
