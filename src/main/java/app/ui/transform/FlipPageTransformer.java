package app.ui.transform;

import android.view.View;

import app.ui.transform.base.PageTransformer;

public final class FlipPageTransformer extends PageTransformer {
    @Override
    public boolean isOverlapping() {
        return true;
    }

    @Override
    public void transformPage(View view, float position) {
        // Pages left of center (position < 0) hinge on their right edge and the others on their left
        // edge.
        view.setPivotX((float) (position < 0.0f ? view.getWidth() : 0));
        view.setPivotY(view.getHeight() * 0.5f);
        view.setRotationY(90.0f * position);
        // For example, position = -0.5 gives rotation -45 degrees and alpha 0.5.
        view.setAlpha(1 - Math.abs(position));
    }
}
