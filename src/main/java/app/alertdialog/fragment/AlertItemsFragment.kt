/*
 * Sets up the shared bottom-sheet layout to show a header above a RecyclerView list, with the
 * input field and button row hidden. After the base class builds its view and applies its colours,
 * it switches the binding's visibility flags and attaches the adapter held by mDialog.
 */
package app.alertdialog.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ui.bottomsheet.AlertBottomSheet
import app.alertdialog.stylers.AlertItemStyle

/**
 * Recycler View AlertItemsFragment fragment for AlertDialog
 */
class AlertItemsFragment: AlertBottomSheet<AlertItemStyle>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        super.applyDialogColors()
        viewModel.binding.headerVisible = true
        viewModel.binding.inputVisible = false
        viewModel.binding.buttonsVisible = false
        // Only the RecyclerView takes part in nested scrolling; the outer itemScroll is excluded
        // from it.
        viewModel.binding.itemScroll.isNestedScrollingEnabled = false
        viewModel.binding.recyclerView.isNestedScrollingEnabled = true
        viewModel.binding.recyclerView.layoutManager =
            LinearLayoutManager(viewModel.binding.recyclerView.context)
        // The adapter is taken as it stands from mDialog and may be null. Change animations are
        // then turned off, so updated items redraw in place without a cross-fade.
        viewModel.binding.recyclerView.adapter = mDialog.recyclerAdapter
        (viewModel.binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
    }
}
