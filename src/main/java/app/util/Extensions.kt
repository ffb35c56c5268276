package app.util

import androidx.lifecycle.LiveData
import ui.util.BindingAdapters

/** The list's items become those of items. */
fun <T> MutableList<T>.replaceWith(items: List<T>) = BindingAdapters.replaceAll(this, items)

/** Emits a value only when changed says it differs from what is shown. */
fun <T> LiveData<T>.distinctUntilChanged(changed: (T) -> Boolean): LiveData<T> =
    BindingAdapters.filterNotNull(this, changed)
