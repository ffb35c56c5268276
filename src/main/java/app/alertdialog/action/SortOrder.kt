/*
 * Names the colour state of each dialog item; reordering the constants changes the ordinals the
 * dialogs read.
 */
package app.alertdialog.action

/**
 * The colour of an item: DEFAULT (the default colour, or the selected one while selected),
 * HIGHLIGHT and SELECTED. The dialogs read the ordinal.
 */
enum class SortOrder {
    DEFAULT, HIGHLIGHT, SELECTED
}
