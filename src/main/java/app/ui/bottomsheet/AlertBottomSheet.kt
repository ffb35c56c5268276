/*
 * Shows alert data in a bottom sheet whose views come from a data binding held by a ViewModel.
 * onCreate fetches the ViewModel, onCreateView fills its binding, and applyDialogColors reads that
 * binding plus the data from setDialog, so it must run after all three.
 */
package app.ui.bottomsheet

import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.R
import app.alertdialog.databinding.AlertBinding
import app.alertdialog.data.AlertDialogData
import app.style.DialogStyle
import app.ui.base.BaseBindingFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

open class AlertBottomSheet<T : DialogStyle>: BottomSheetDialogFragment() {


    /**
     * Colors and corner radius for applyDialogColors come from this data's style.
     */
    lateinit var mDialog: AlertDialogData<T>
    lateinit var viewModel: BaseBindingFragment

    fun setDialog(dialog: AlertDialogData<T>) {
        mDialog = dialog
    }

    // Hook for subclasses, called when the view is destroyed.
    open fun resetDialogState() {
    }

    /**
     * mDialog and viewModel are lateinit, so setDialog and onCreate must run before this, or the read
     * throws.
     */
    open fun applyDialogColors() {
        viewModel.binding.run {
            setDialog(mDialog)
            setLifecycleOwner(viewLifecycleOwner)
            executePendingBindings()

            // One style color serves the title, message, divider and both buttons.
            titleText.setTextColor(mDialog.style.textColor)
            messageText.setTextColor(mDialog.style.textColor)
            divider.setBackgroundColor(mDialog.style.textColor)
            positiveButton.setTextColor(mDialog.style.textColor)
            negativeButton.setTextColor(mDialog.style.textColor)

            parent.run {
                // Reads the layout params of the binding's parent view, which must already be set
                // or this throws.
                val width = layoutParams.width
                val height = layoutParams.height
                val backgroundColor = mDialog.style.backgroundColor
                val radius = mDialog.style.cornerRadius
                // Eight values are x/y radius pairs for the four corners, e.g. radius 12 gives 12
                // on both axes of every corner.
                val corners = floatArrayOf(radius,radius,radius,radius,radius,radius,radius,radius)
                val backgroundDrawable = ShapeDrawable(RoundRectShape(corners, RectF(), corners)).apply {
                    intrinsicHeight = height
                    intrinsicWidth = width
                    paint.color = backgroundColor
                }
                background = backgroundDrawable
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetDialogState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When the callback reports not alive, dismiss is called; an IllegalStateException from it is
        // printed instead of thrown.
        ViewAliveWatcher.watch(this) { isAlive ->
            if (!isAlive) {
                // dismiss throws IllegalStateException if it runs after the fragment's state is
                // saved.
                try {
                    dismiss()
                } catch (ex: IllegalStateException) {
                    System.err.println(ex)
                }

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Normal style with the bottom-sheet theme, and the instance is retained.
        setStyle(STYLE_NORMAL, R.style.BottomSheetAlertTheme)
        // A retained instance keeps mDialog across configuration changes.
        retainInstance = true

        // Scoped to this fragment, so the same instance and its binding are returned while the
        // fragment's ViewModel store lives.
        viewModel = ViewModelProvider(this).get(BaseBindingFragment::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog attaches the returned view itself; the cast
        // throws if this layout's binding is not AlertBinding.
        viewModel.binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.parent_dialog_layout,
            container,
            false
        ) as AlertBinding

        return viewModel.binding.root
    }

}
