package app.ui.transform;

import android.view.View;

import app.ui.transform.base.PageTransformer;

public final class TiltPageTransformer extends PageTransformer {
    @Override
    public boolean isOverlapping() {
        return true;
    }

    @Override
    public void transformPage(View view, float f) {
        view.setPivotX(((float) view.getWidth()) / 2.0f);
        view.setPivotY(((float) view.getHeight()) / 2.0f);
        // For example, f = 0.5 gives scale 0.85 and an x shift of -width/6.
        float abs = 1 - (Math.abs(f) * 0.3f);
        view.setScaleX(abs);
        view.setScaleY(abs);
        view.setTranslationX((-f) * ((float) view.getWidth()) / 3.0f);
        // Left pages turn positive and right pages negative, up to 15 degrees at |f| = 1. Beyond f
        // = 1, rotationY keeps its previous value.
        if (f <= 0) {
            view.setRotationY(Math.abs(f) * ((float) 15));
        } else if (f <= 1) {
            view.setRotationY(Math.abs(f) * ((float) -15));
        }
        view.setRotationX(Math.abs(f) * ((float) 10));
        view.setAlpha(1 - Math.abs(f));
    }
}
