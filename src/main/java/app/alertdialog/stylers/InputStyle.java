/*
 * Extends the base dialog style with the input field's colours and the text it starts with. The
 * constructor passes the first three values up and stores the rest in public, mutable fields.
 */
package app.alertdialog.stylers;

import app.style.DialogStyle;

/**
 * Style of the input dialog: hint and error colours, the field's border colour and the text the
 * field starts with.
 */
public class InputStyle extends DialogStyle {
    public int hintColor;
    public int errorColor;
    public int borderColor;
    public String defaultText;

    public InputStyle(int backgroundColor, int textColor, float cornerRadius,
                      int hintColor, int errorColor, int borderColor, String defaultText) {
        super(backgroundColor, textColor, cornerRadius);
        this.hintColor = hintColor;
        this.errorColor = errorColor;
        this.borderColor = borderColor;
        this.defaultText = defaultText;
    }
}
