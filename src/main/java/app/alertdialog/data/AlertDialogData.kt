package app.alertdialog.data

import androidx.recyclerview.widget.RecyclerView
import app.alertdialog.item.AlertItem
import app.style.DialogStyle

/**
 * What a dialog shows: [hint] is the input dialog's hint, [recyclerAdapter] the list of the scroll
 * and bottom-sheet dialogs.
 */
class AlertDialogData<T : DialogStyle>(
    @JvmField val title: String,
    @JvmField val message: String,
    @JvmField val items: List<AlertItem> = arrayListOf(),
    @JvmField val style: T,
    @JvmField val hint: String = "",
    @JvmField val recyclerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
)
