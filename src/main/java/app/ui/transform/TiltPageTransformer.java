package app.ui.transform;

import android.view.View;

import app.ui.transform.base.PageTransformer;

public final class TiltPageTransformer extends PageTransformer {
    @Override
    public boolean isOverlapping() {
        return true;
    }

    @Override
    public void transformPage(View view, float position) {
        view.setPivotX(((float) view.getWidth()) / 2.0f);
        view.setPivotY(((float) view.getHeight()) / 2.0f);
        // For example, position = 0.5 gives scale 0.85 and an x shift of -width/6.
        float scale = 1 - (Math.abs(position) * 0.3f);
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.setTranslationX((-position) * ((float) view.getWidth()) / 3.0f);
        // Left pages turn positive and right pages negative, up to 15 degrees at |position| = 1. Beyond position
        // = 1, rotationY keeps its previous value.
        if (position <= 0) {
            view.setRotationY(Math.abs(position) * ((float) 15));
        } else if (position <= 1) {
            view.setRotationY(Math.abs(position) * ((float) -15));
        }
        view.setRotationX(Math.abs(position) * ((float) 10));
        view.setAlpha(1 - Math.abs(position));
    }
}
