package app.alertdialog

import androidx.recyclerview.widget.RecyclerView
import app.alertdialog.data.AlertDialogData
import app.alertdialog.fragment.AlertDialogFragment
import app.alertdialog.fragment.AlertItemsFragment
import app.alertdialog.fragment.AlertScrollFragment
import app.alertdialog.fragment.ConfirmDialogFragment
import app.alertdialog.fragment.InputDialogFragment
import app.ui.bottomsheet.AlertBottomSheet
import app.alertdialog.item.AlertItem
import app.alertdialog.stylers.AlertItemStyle
import app.alertdialog.stylers.InputStyle
import app.style.DialogStyle
import app.alertdialog.type.DialogType
import androidx.appcompat.app.AppCompatActivity

/**
 * Use [AlertDialogBuilder] to build and create a new [AlertBottomSheet] dialog.
 * @param title The title string of the dialog.
 * @param message The message string for the dialog.
 * @param style The style for the dialog.
 * @param type The type of dialog to make
 * @param inputText Initial text for the EditText if the dialog is type [DialogType.INPUT]
 * @param recyclerAdapter An adapter for the dialog's RecyclerView if the dialog is type [DialogType.SCROLL] or [DialogType.BOTTOM_SHEET]
 */
class AlertDialogBuilder(
    val title: String = "",
    val message: String = "",
    var style: DialogStyle = DialogStyle(0, 0, 0f, 7),
    val type: DialogType = DialogType.BOTTOM_SHEET,
    val inputText: String = "",
    val recyclerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
) {

    val items = arrayListOf<AlertItem>()
    var currentFragment: AlertBottomSheet<out DialogStyle>? = null

    /**
     * Add an AlertItem to the dialog
     */
    fun addItem(item: AlertItem) {
        items.add(item)
    }

    /**
     * Display the dialog based on a specific type in an activity
     */
    fun show(activity: AppCompatActivity) {
        // Each branch casts style to the subtype its fragment expects: InputStyle for INPUT and
        // AlertItemStyle otherwise. A style of another type throws ClassCastException. Every call
        // replaces currentFragment.
        currentFragment = when (type) {
            DialogType.ALERT -> {
                val dialogData =
                    AlertDialogData(
                        title,
                        message,
                        items,
                        style as AlertItemStyle
                    )
                AlertDialogFragment().apply { setDialog(dialogData) }
            }
            DialogType.CONFIRM -> {
                val dialogData =
                    AlertDialogData(
                        title,
                        message,
                        items,
                        style as AlertItemStyle
                    )
                ConfirmDialogFragment().apply { setDialog(dialogData) }
            }
            // Only INPUT passes inputText; every other type ignores it.
            DialogType.INPUT -> {
                val dialogData =
                    AlertDialogData(
                        title,
                        message,
                        items,
                        style as InputStyle,
                        inputText
                    )
                InputDialogFragment().apply { setDialog(dialogData) }
            }
            // SCROLL passes no items, so anything added through addItem is not given to this
            // dialog.
            DialogType.SCROLL -> {
                val dialogData =
                    AlertDialogData(
                        title = title,
                        message = message,
                        style = style as AlertItemStyle,
                        recyclerAdapter = recyclerAdapter
                    )
                AlertScrollFragment().apply { setDialog(dialogData) }
            }
            // AlertItemsFragment binds recyclerAdapter to its list, so a null adapter leaves that
            // list empty even when items were added.
            DialogType.BOTTOM_SHEET -> {
                val dialogData =
                    AlertDialogData(
                        title,
                        message,
                        items,
                        style as AlertItemStyle,
                        recyclerAdapter = recyclerAdapter
                    )
                AlertItemsFragment().apply { setDialog(dialogData) }
            }
        }

        // This cannot be null, because the exhaustive when above has just assigned it.
        val fragment = currentFragment!!
        fragment.show(activity.supportFragmentManager, fragment.tag)
    }
}
