/*
 * Holds a dialog's background color, text color and corner radius; the four-argument constructor
 * substitutes defaults for the arguments flagged in mask.
 */
package app.style;

import android.graphics.Color;

public class DialogStyle {
    public int backgroundColor;
    public int textColor;
    public float cornerRadius;

    public DialogStyle(int backgroundColor, int textColor, float cornerRadius) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public DialogStyle(int backgroundColor, int textColor, float cornerRadius, int mask) {
        // Example: mask 5 (bits 1 and 4) keeps the given textColor but uses the default background
        // and a radius of 66.
        this((mask & 1) != 0 ? Color.parseColor("#F8F8F8") : backgroundColor,
                (mask & 2) != 0 ? Color.parseColor("#131313") : textColor,
                (mask & 4) != 0 ? 66.0f : cornerRadius);
    }
}
