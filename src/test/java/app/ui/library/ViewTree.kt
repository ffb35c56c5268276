/*
 * Test helpers that walk a view tree depth first, each parent before its children, to read the
 * texts on screen and to click a view by its label.
 */
package app.ui.library

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** [root] and the views under it, in the order of the view tree. */
fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

/** The texts shown under [root], in the order of the view tree. */
fun shownTexts(root: View): List<String> = views(root).filterIsInstance<TextView>()
    .filter { it.isShown }.map { it.text.toString() }.filter { it.isNotEmpty() }

/** Clicks the shown view under [root] with [text] (or described so), or the nearest clickable view holding it. */
fun clickText(root: View, text: String) {
    // A TextView matches by its text and any other view by its contentDescription; the first shown
    // match in tree order wins.
    var view: View? = views(root).firstOrNull { it.isShown && ((it as? TextView)?.text?.toString() ?: it.contentDescription) == text }
        ?: throw AssertionError("no \"$text\" in ${shownTexts(root)}")
    // Climbs to the nearest ancestor that has a click listener, so a label inside a clickable row
    // clicks the row.
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
}
