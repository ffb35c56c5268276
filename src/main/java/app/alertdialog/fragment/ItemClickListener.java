/*
 * Handles a tap on one row of AlertDialogFragment: it dismisses the sheet, hands the row view to
 * the item's listener, and, if the listener flipped the item's selected flag, clears the flag on
 * the other items and recolors this row.
 */
package app.alertdialog.fragment;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import app.alertdialog.item.AlertItem;

import java.util.List;

public final class ItemClickListener implements View.OnClickListener {
    public final AlertDialogFragment dialog;
    public final AlertItem item;
    public final List items;
    public final View view;

    public ItemClickListener(AlertDialogFragment alertDialogFragment, AlertItem alertItem, View view, List list) {
        this.dialog = alertDialogFragment;
        this.item = alertItem;
        this.view = view;
        this.items = list;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        AlertItem alertItem = this.item;
        boolean wasSelected = alertItem.selected;
        alertItem.view = this.view;
        alertItem.listener.invoke(alertItem);
        // The flag was read before invoke, so recoloring happens only when the listener itself
        // changed the selection.
        if (wasSelected != this.item.selected) {
            AlertDialogFragment.deselectOthers(this.dialog, this.items, this.item);
            Intrinsics.checkNotNullExpressionValue(this.view, "view");
            this.dialog.applyItemColor(this.view, this.item);
        }
    }
}
