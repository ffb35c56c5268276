/*
 * Draws three accent-coloured bars that animate by redrawing every frame while the view is
 * visible. Each height is computed from the clock rather than stored. Each bar is a fifth of the
 * width, with a gap one bar wide between them.
 */
package eu.priberen.qmusics.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import eu.priberen.qmusics.R;

import ui.util.BindingAdapters;

/**
 * Three bars that rise and fall while the view is shown, the sign of the row that is playing.
 */
public class MusicVisualizer extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MusicVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The accent colour is only the default; setColor replaces it and redraws.
        paint.setColor(BindingAdapters.resolveThemeColor(context, R.attr.colorAccent));
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = getWidth() / 5f;
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            // each bar swings between a fifth and the full height, a third of a turn behind the last
            double phase = time / 180.0 + i * 2.1;
            // At a sine of 1 the bar fills the view, and at minus 1 it is a fifth of it: 0.6 plus
            // or minus 0.4.
            float height = getHeight() * (0.6f + 0.4f * (float) Math.sin(phase));
            float left = i * 2 * barWidth;
            canvas.drawRect(left, getHeight() - height, left + barWidth, getHeight(), paint);
        }
        if (getVisibility() == VISIBLE) {
            // Once the view is hidden, the loop stops; making it visible again redraws it and
            // restarts the loop.
            postInvalidateOnAnimation();
        }
    }
}
