/*
 * Shows a confirmation sheet with the list, divider and buttons visible. The positive and negative
 * buttons get ConfirmDialogClickListener with index 0 and 1, and a callback registered with
 * ViewAliveWatcher closes the sheet when it receives false. bindFirstItem and addCancelButton both
 * label the given view, color it through applyItemColor, dismiss the sheet, then run the item's
 * listener. Colors come from getMDialog().style, picked by sortOrder ordinal and selection.
 */
package app.alertdialog.fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.alertdialog.R;
import app.alertdialog.item.AlertItem;
import app.alertdialog.databinding.AlertBinding;
import app.alertdialog.action.SortOrder;
import app.alertdialog.stylers.AlertItemStyle;
import app.ui.bottomsheet.AlertBottomSheet;
import app.ui.bottomsheet.ViewAliveWatcher;


public final class ConfirmDialogFragment extends AlertBottomSheet<AlertItemStyle> {
    /**
     * Builds a throwaway cancel item with the no-op listener and colors the view as an unselected
     * DEFAULT item. It then dismisses, sets item.view and calls the listener, in that order.
     */
    public static final void addCancelButton(ConfirmDialogFragment confirmDialogFragment, TextView textView) {
        String cancelLabel = confirmDialogFragment.getString(R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(cancelLabel, "getString(R.string.cancel)");
        SortOrder sortOrder = SortOrder.DEFAULT;
        NoOpItemAction noOpItemAction = NoOpItemAction.INSTANCE;
        // The item is local to this call, so getMDialog().items is not changed and only the no-op
        // listener runs.
        AlertItem alertItem = new AlertItem(cancelLabel, false, sortOrder, 0, null, null, noOpItemAction);
        textView.setText(alertItem.label);
        // The TextView must actually be a Button, since applyItemColor casts the view it receives;
        // otherwise this throws ClassCastException.
        confirmDialogFragment.applyItemColor(textView, alertItem);
        confirmDialogFragment.dismiss();
        alertItem.view = textView;
        alertItem.listener.invoke(alertItem);
    }

    public static final void bindFirstItem(ConfirmDialogFragment confirmDialogFragment, TextView textView) {
        // Reads item 0 directly, so an empty item list throws IndexOutOfBoundsException. Unlike
        // addCancelButton, this leaves item.view as it was.
        AlertItem alertItem = confirmDialogFragment.getMDialog().items.get(0);
        textView.setText(alertItem.label);
        confirmDialogFragment.applyItemColor(textView, alertItem);
        confirmDialogFragment.dismiss();
        alertItem.listener.invoke(alertItem);
    }

    public void applyItemColor(View view, AlertItem alertItem) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(alertItem, "alertItemAction");
        // Here the passed view itself is cast, instead of looking up a child by id, so callers
        // must pass the button.
        Button button = (Button) view;
        // A null context returns without touching the button, even though the colors themselves
        // come from getMDialog().style.
        if (getContext() != null) {
            SortOrder sortOrder = alertItem.sortOrder;
            if (sortOrder != null) {
                int ordinal = sortOrder.ordinal();
                int color;
                // Example: a selected ordinal-0 item ends up with selectedColor, the same as any
                // ordinal-2 item.
                if (ordinal == 0) {
                    color = getMDialog().style.defaultColor;
                    if (alertItem.selected) {
                        color = getMDialog().style.selectedColor;
                    }
                } else if (ordinal == 1) {
                    color = getMDialog().style.highlightColor;
                } else if (ordinal == 2) {
                    color = getMDialog().style.selectedColor;
                } else {
                    return;
                }
                button.setTextColor(color);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        super.applyDialogColors();
        AlertBinding binding = getViewModel().getBinding();
        binding.setListVisible(Boolean.TRUE);
        // The divider is shown here, while AlertDialogFragment hides it.
        binding.setDividerVisible(Boolean.TRUE);
        binding.setButtonsVisible(Boolean.TRUE);
        binding.positiveButton.setOnClickListener(new ConfirmDialogClickListener(0, binding, this));
        binding.negativeButton.setOnClickListener(new ConfirmDialogClickListener(1, binding, this));

        // Dismisses only when the callback receives false; true does nothing.
        class DismissOnFalse extends Lambda<Unit> implements Function1<Boolean, Unit> {
            @Override
            public final Unit invoke(Boolean alive) {
                boolean isAlive = alive.booleanValue();
                if (!isAlive) {
                    ConfirmDialogFragment.this.dismiss();
                }
                return Unit.INSTANCE;
            }

            DismissOnFalse() {
                // The arity of 1 given to Lambda matches the single Boolean argument of Function1.
                super(1);
            }
        }
        // A fresh DismissOnFalse bound to this fragment is registered each time the view is
        // created.
        ViewAliveWatcher.watch(this, new DismissOnFalse());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void resetDialogState() {
    }
}
