/*
 * Cursor and File helpers: map converts every cursor row into a list through a block, and
 * fixedPath gives the folder a file belongs to.
 */
package app.extensions

import android.content.Context
import android.database.Cursor
import java.io.File

/**
 * Runs [block] on each row of the cursor, from the first to the last, and collects the results;
 * [close] closes the cursor afterwards.
 */
fun <T> Cursor.map(close: Boolean, block: Cursor.() -> T): List<T> {
    val items = ArrayList<T>(count)
    try {
        // An empty cursor skips the loop and returns an empty list.
        if (moveToFirst()) {
            do {
                items.add(block())
            } while (moveToNext())
        }
    } finally {
        // The finally block closes the cursor even when block throws.
        if (close) close()
    }
    return items
}

/**
 * The folder of this file as a path: the parent of a file, the folder itself when it is one.
 * [context] is the caller's; the path needs nothing from it.
 */
@Suppress("UNUSED_PARAMETER")
fun File.fixedPath(context: Context): String = (if (isDirectory) this else parentFile ?: this).absolutePath
