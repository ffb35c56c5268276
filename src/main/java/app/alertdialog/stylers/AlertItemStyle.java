/*
 * Adds three item colours to the base dialog's background, text colour and corner radius. The
 * fields are public and mutable, so a dialog reads them directly and a caller may still change
 * them after construction.
 */
package app.alertdialog.stylers;

import app.style.DialogStyle;

/**
 * Style of the dialogs with items: the item colour, the colour of a selected item and of a
 * highlighted one.
 */
public class AlertItemStyle extends DialogStyle {
    public int defaultColor;
    public int selectedColor;
    public int highlightColor;

    public AlertItemStyle(int backgroundColor, int textColor, float cornerRadius,
                          int defaultColor, int selectedColor, int highlightColor) {
        super(backgroundColor, textColor, cornerRadius);
        this.defaultColor = defaultColor;
        this.selectedColor = selectedColor;
        this.highlightColor = highlightColor;
    }
}
