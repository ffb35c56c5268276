/*
 * Holds one dialog choice: its label, colour state and callback. selected, view and text are
 * mutable so that the dialog can fill them in before the callback reads the item.
 */
package app.alertdialog.item

import android.view.View
import app.alertdialog.action.SortOrder

/**
 * One choice of a dialog. The dialog sets [view] to the row or button that was clicked and, for an
 * input dialog, [text] to what was typed, before it calls [listener].
 */
class AlertItem(
    @JvmField val label: String,
    @JvmField var selected: Boolean = false,
    @JvmField val sortOrder: SortOrder = SortOrder.DEFAULT,
    @JvmField val id: Int = 0,
    @JvmField var view: View? = null,
    @JvmField var text: String? = null,
    action: (AlertItem) -> Unit
) {
    @JvmField val listener: (AlertItem) -> Unit = action
}
