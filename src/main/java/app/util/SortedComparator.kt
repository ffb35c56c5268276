/*
 * Orders Artist values in one of four modes chosen by kind. Each branch casts both arguments to
 * Artist and passes a key to BindingAdapters.compare.
 */
package app.util

import app.model.Artist
import ui.util.BindingAdapters
import java.util.Comparator
import java.util.Locale

/**
 * kind is fixed when the object is built. Any value outside 0 to 3 makes compare throw
 * NullPointerException.
 */
class SortedComparator<T : Any>(val kind: Int) :
    Comparator<T> {
    override fun compare(o1: T, o2: T): Int = when (kind) {
        0 -> {
            o1 as Artist
            o2 as Artist
            // Names are lowercased with Locale.ROOT, so "Abba" and "ABBA" give the same key on any
            // device locale.
            BindingAdapters.compare(
                o1.name.lowercase(Locale.ROOT),
                o2.name.lowercase(Locale.ROOT)
            )
        }
        1 -> {
            o1 as Artist
            o2 as Artist
            BindingAdapters.compare(o1.trackCount, o2.trackCount)
        }
        2 -> {
            o1 as Artist
            o2 as Artist
            BindingAdapters.compare(o1.albumCount, o2.albumCount)
        }
        3 -> {
            o2 as Artist
            o1 as Artist
            // Swapping the arguments reverses the order used by kind 0.
            BindingAdapters.compare(
                o2.name.lowercase(Locale.ROOT),
                o1.name.lowercase(Locale.ROOT)
            )
        }
        else -> throw NullPointerException()
    }
}
