/*
 * Draws the content description as centred, outlined text over an image button's normal drawing,
 * fitting it to the width on every draw. The text size starts at 11sp and shrinks until the
 * longest word fits. The words are then packed greedily into lines, and the block is centred
 * vertically. A nested inflater makes AppCompat build these in place of ImageButtons for themes
 * that name it.
 */
package eu.priberen.qmusics.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.theme.MaterialComponentsViewInflater;

import java.util.ArrayList;
import java.util.List;

import eu.priberen.qmusics.R;

import ui.util.BindingAdapters;

/**
 * An image button that writes its word, its content description, over its image: the images are
 * plain placeholder shapes, and the word tells the buttons apart. The letters take the theme's
 * title colour inside a rim of its second background colour, so they read over the shape in every
 * state and tint. The themes build each ImageButton as one through {@link Inflater}.
 */
public class WordButton extends AppCompatImageButton {

    /**
     * One paint serves both passes, so style, stroke width and colour are set again for every
     * line.
     */
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final int textColor;
    private final int rimColor;

    public WordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = BindingAdapters.resolveThemeColor(context, R.attr.titleTextColor);
        rimColor = BindingAdapters.resolveThemeColor(context, R.attr.colorPrimarySecondary2);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        CharSequence word = getContentDescription();
        // With no description, only the image is drawn.
        if (word == null || word.length() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Room leaves 2dp on each side of the text.
        float room = getWidth() - 4 * density;
        // The longest word shrinks the text to fit the width; the words then share lines where they fit.
        String[] words = word.toString().split(" ");
        // The size is reset on each draw, so a shrink caused by an earlier, longer word does not
        // carry over.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        float widest = 0;
        for (String part : words) {
            widest = Math.max(widest, paint.measureText(part));
        }
        if (widest > room) {
            // The size scales by room over widest. At density 2, a 96px button has 88px of room,
            // so a 110px word at 22px text becomes 17.6px.
            paint.setTextSize(paint.getTextSize() * room / widest);
        }
        List<String> lines = new ArrayList<>();
        for (String part : words) {
            int last = lines.size() - 1;
            // A word joins the last line only if the joined text still fits; otherwise it starts a
            // new line.
            if (last >= 0 && paint.measureText(lines.get(last) + " " + part) <= room) {
                lines.set(last, lines.get(last) + " " + part);
            } else {
                lines.add(part);
            }
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        // ascent is negative, so subtracting it moves the first baseline down by the text's top.
        // With 2 lines of 20px in a 96px view, the block starts at 28px.
        float y = (getHeight() - lineHeight * lines.size()) / 2 - metrics.ascent;
        for (String line : lines) {
            // The stroke is drawn first and the fill over it, so the rim shows only around the
            // outside of the glyphs.
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3 * density);
            paint.setColor(rimColor);
            canvas.drawText(line, getWidth() / 2f, y, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            canvas.drawText(line, getWidth() / 2f, y, paint);
            y += lineHeight;
        }
    }

    /** The themes' viewInflaterClass: Material's views, and every ImageButton a WordButton. */
    public static class Inflater extends MaterialComponentsViewInflater {

        @Override
        protected AppCompatImageButton createImageButton(Context context, AttributeSet attrs) {
            return new WordButton(context, attrs);
        }
    }
}
