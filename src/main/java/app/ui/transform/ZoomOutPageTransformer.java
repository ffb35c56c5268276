package app.ui.transform;

import android.view.View;

import app.ui.transform.base.PageTransformer;

public final class ZoomOutPageTransformer extends PageTransformer {
    public final float minScale = 0.75f;

    @Override
    public boolean isOverlapping() {
        return true;
    }

    @Override
    public void transformPage(View view, float position) {
        // Pages at or left of center keep full size without offset; pages with position > 1 are not
        // changed. A page back at or left of center is fully opaque again.
        if (position <= 0.0f) {
            view.setAlpha(1.0f);
            view.setTranslationX(0.0f);
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        } else if (position <= 1.0f) {
            // Scale goes from 1 at position = 0 down to minScale at position = 1; position = 0.5 gives 0.5 * 0.25 +
            // 0.75 = 0.875.
            float scale = (1.0f - Math.abs(position)) * (1.0f - this.minScale) + this.minScale;
            view.setAlpha(1.0f - position);
            view.setPivotY(view.getHeight() * 0.5f);
            view.setTranslationX(((float) view.getWidth()) * (-position));
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }
}
