/*
 * Drives AlertDialogBuilder through each DialogType inside a themed Robolectric activity. Every
 * test follows the same steps: build a builder, add AlertItems, show it through the show helper,
 * click a view, idle the main looper, then assert. The assertions check what the fragment's
 * binding displays, whether each AlertItem's listener ran, and whether the dialog was dismissed.
 * The global Koin context is stopped after each test so that none carries into the next one.
 */
package app.alertdialog

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.alertdialog.item.AlertItem
import app.alertdialog.stylers.AlertItemStyle
import app.alertdialog.stylers.InputStyle
import app.alertdialog.type.DialogType
import eu.priberen.qmusics.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlertDialogBuilderTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun startActivity() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup runs onCreate, because a theme applied afterwards would
        // not reach the views the activity inflates.
        controller.get().setTheme(R.style.AppTheme_Auto)
        activity = controller.setup().get()
    }

    @After
    fun tearDown() = GlobalContext.stop()

    /**
     * This is a getter, so every access builds a new AlertItemStyle and no two dialogs share one
     * instance.
     */
    private val itemStyle get() = AlertItemStyle(Color.WHITE, Color.BLACK, 16f, Color.DKGRAY, Color.BLUE, Color.RED)

    /**
     * Runs every task queued on the main looper, so work posted by show or by a click has finished
     * before the test reads any state.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Shows the dialog, lets the queued work run, and returns the builder's currentFragment; the
     * !! throws if nothing was shown.
     */
    private fun show(builder: AlertDialogBuilder) = builder.run {
        show(activity)
        idle()
        currentFragment!!
    }

    /**
     * The item container holds one row per added item, in the order they were added, and each
     * row's action button carries the item's label.
     */
    @Test
    fun alertItemClickRunsItsListener() {
        var clicked: AlertItem? = null
        val builder = AlertDialogBuilder("Sort", "Sort songs by", itemStyle, DialogType.ALERT)
        builder.addItem(AlertItem("Title A to Z") { })
        builder.addItem(AlertItem("Year") { clicked = it })
        val binding = show(builder).viewModel.binding
        assertEquals("Sort", binding.titleText.text.toString())
        assertEquals(2, binding.itemContainer.childCount)

        // Index 1 is the second item added, "Year", so only its listener should record a click.
        val row = binding.itemContainer.getChildAt(1)
        row.findViewById<Button>(R.id.action)!!.run {
            assertEquals("Year", text.toString())
            performClick()
        }
        idle()
        // The listener receives the same AlertItem that was added, and the item's view has been
        // set to the row it was drawn in.
        assertSame(builder.items[1], clicked)
        assertSame(row, clicked!!.view)
    }

    /**
     * The same builder is shown twice, and each call to show returns a new fragment. The labels
     * "Cancel" and "OK" appear although the only item added is "Delete".
     */
    @Test
    fun confirmRunsTheItemOnOkAndOnlyClosesOnCancel() {
        var confirmed = 0
        val builder = AlertDialogBuilder("Delete", "Delete this playlist?", itemStyle, DialogType.CONFIRM)
        builder.addItem(AlertItem("Delete") { confirmed++ })

        val cancelled = show(builder)
        assertEquals("Cancel", cancelled.viewModel.binding.negativeButton.text.toString())
        cancelled.viewModel.binding.negativeButton.performClick()
        idle()
        assertEquals(0, confirmed)
        // A dismissed DialogFragment holds no Dialog, so a null dialog is how these tests check
        // that the dialog closed.
        assertNull(cancelled.dialog)

        val accepted = show(builder)
        assertEquals("OK", accepted.viewModel.binding.positiveButton.text.toString())
        accepted.viewModel.binding.positiveButton.performClick()
        idle()
        assertEquals(1, confirmed)
        assertNull(accepted.dialog)
    }

    @Test
    fun inputHandsBackWhatWasTyped() {
        var typed: String? = null
        // The last InputStyle argument becomes the field's starting text, and the builder's fifth
        // argument, "Name", becomes its hint.
        val style = InputStyle(Color.WHITE, Color.BLACK, 16f, Color.GRAY, Color.RED, Color.DKGRAY, "New playlist")
        val builder = AlertDialogBuilder("New playlist", "Name it", style, DialogType.INPUT, "Name")
        builder.addItem(AlertItem("Cancel") { })
        // The positive button runs the second item, and the item handed to its listener carries
        // the field's current text in it.text.
        builder.addItem(AlertItem("Create") { typed = it.text })
        val dialog = show(builder)
        // The EditText is looked up by id in the fragment's view rather than through the binding.
        val field = dialog.requireView().findViewById<EditText>(R.id.text)!!
        assertEquals("New playlist", field.text.toString())
        assertEquals("Name", field.hint.toString())

        field.setText("Road trip")
        dialog.viewModel.binding.positiveButton.performClick()
        idle()
        assertEquals("Road trip", typed)
        assertNull(dialog.dialog)
    }

    @Test
    fun bottomSheetRowClickRunsItsListenerAndCloses() {
        var chosen: AlertItem? = null
        val items = listOf(AlertItem("Play next") { }, AlertItem("Add to playlist") { chosen = it })
        // lateinit is needed because the adapter's click handler refers to a builder that is only
        // built with that adapter afterwards; the handler reads it only on a click, which comes
        // after the assignment.
        lateinit var builder: AlertDialogBuilder
        // the caller's list: a row per item, a click runs it and closes the sheet
        val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = items.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = items[position]
                (holder.itemView as TextView).text = item.label
                holder.itemView.setOnClickListener {
                    item.listener(item)
                    builder.currentFragment!!.dismiss()
                }
            }
        }
        // Passing recyclerAdapter makes the adapter, not the builder's items, supply the rows.
        builder = AlertDialogBuilder("Song", "Options", itemStyle, DialogType.BOTTOM_SHEET, recyclerAdapter = adapter)
        val dialog = show(builder)
        val binding = dialog.viewModel.binding
        // With a bottom sheet the button bar is GONE, so the rows are the only controls on the
        // sheet.
        assertEquals(View.GONE, binding.buttons.visibility)
        val list = binding.recyclerView
        assertEquals(2, list.childCount)

        val row = list.getChildAt(1) as TextView
        assertEquals("Add to playlist", row.text.toString())
        row.performClick()
        idle()
        assertSame(items[1], chosen)
        assertNull(dialog.dialog)
    }
}
