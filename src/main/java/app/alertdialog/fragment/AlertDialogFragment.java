/*
 * Builds a list sheet in which each entry of getMDialog().items becomes one inflated row inside
 * itemContainer, and the OK and Cancel buttons only dismiss. Each row's button gets its text color
 * from the dialog style, chosen by the item's sortOrder ordinal and its selected flag. A row tap
 * goes to ItemClickListener, which dismisses the sheet and runs the item's listener. If that
 * listener changed the selection, the listener calls deselectOthers on the shared item list and
 * then applyItemColor on the tapped row.
 */
package app.alertdialog.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.alertdialog.R;
import app.alertdialog.item.AlertItem;
import app.alertdialog.databinding.AlertBinding;
import app.alertdialog.action.SortOrder;
import app.alertdialog.stylers.AlertItemStyle;
import app.ui.bottomsheet.AlertBottomSheet;

import java.util.List;

public final class AlertDialogFragment extends AlertBottomSheet<AlertItemStyle> {
    /**
     * Sets selected to false on every item except the given one, matched with Intrinsics.areEqual. Only the flags
     * change; other rows keep their text color until something repaints them.
     */
    public static final void deselectOthers(AlertDialogFragment alertDialogFragment, List list, AlertItem alertItem) {
        // The list is raw, so each element is cast to AlertItem and anything else throws
        // ClassCastException. Because areEqual uses equals, an element equal to alertItem also
        // keeps its flag.
        for (Object element : list) {
            AlertItem otherItem = (AlertItem) element;
            if (!Intrinsics.areEqual(otherItem, alertItem)) {
                otherItem.selected = false;
            }
        }
    }

    /**
     * Ordinal 0 uses defaultColor, or selectedColor when the item is selected; 1 uses
     * highlightColor; 2 uses selectedColor. Any other ordinal, a null sortOrder or a null getContext()
     * leaves the button color unchanged.
     */
    public void applyItemColor(View view, AlertItem alertItem) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(alertItem, "alertItemAction");
        // The view passed in is the whole row, not the button, and the Button is looked up inside
        // it by R.id.action.
        Button button = (Button) view.findViewById(R.id.action);
        if (getContext() != null) {
            SortOrder sortOrder = alertItem.sortOrder;
            if (sortOrder != null) {
                // The branch depends on the declaration order of SortOrder's constants, so
                // reordering them changes which color an item gets.
                int ordinal = sortOrder.ordinal();
                int color;
                if (ordinal == 0) {
                    // Example: an unselected ordinal-0 item gets defaultColor, while a selected
                    // one gets selectedColor, the same color as ordinal 2.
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
        binding.setDividerVisible(Boolean.FALSE);
        binding.setButtonsVisible(Boolean.TRUE);
        // The rows act on a tap: OK and Cancel close the sheet, keeping what was chosen.
        binding.positiveButton.setOnClickListener(button -> dismiss());
        binding.negativeButton.setOnClickListener(button -> dismiss());
        LinearLayout linearLayout = binding.itemContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "itemContainer");
        List<AlertItem> list = getMDialog().items;
        for (AlertItem alertItem : list) {
            // Inflating with no parent drops the root layout_ attributes from the XML, so the row
            // is sized by itemContainer's default layout params when it is added.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_item, null);
            Button button = (Button) itemView.findViewById(R.id.action);
            View indicator = itemView.findViewById(R.id.indicator);
            button.setText(alertItem.label);
            // indexOf matches by equals and returns the first hit, so only the row whose item is
            // first found at the last index gets the bottom ripple background. With three distinct
            // items, only index 2 gets it.
            if (list.indexOf(alertItem) == list.size() - 1) {
                button.setBackgroundResource(R.drawable.item_ripple_bottom);
            }
            // The listener holds the row view and the full item list, which it needs later to
            // recolor this row and clear the other items' selection.
            button.setOnClickListener(new ItemClickListener(this, alertItem, itemView, list));
            Intrinsics.checkNotNullExpressionValue(itemView, "view");
            applyItemColor(itemView, alertItem);
            // The indicator always takes defaultColor, whatever the item's selection or sortOrder.
            indicator.setBackgroundColor(getMDialog().style.defaultColor);
            linearLayout.addView(itemView);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void resetDialogState() {
    }
}
