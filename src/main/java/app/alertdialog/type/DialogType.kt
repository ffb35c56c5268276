/*
 * Lists the five dialog kinds a builder can be asked to make.
 */
package app.alertdialog.type

/** Which dialog AlertDialogBuilder.show makes. */
enum class DialogType {
    ALERT, CONFIRM, INPUT, SCROLL, BOTTOM_SHEET
}
