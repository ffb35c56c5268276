/*
 * Copies each delivered folder list into the fragment's folder adapter and redraws every row.
 */
package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;
import app.model.Folder;
import app.ui.adapter.FolderAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FolderListObserver<T> implements Observer<List<? extends Folder>> {
    public final FolderFragment fragment;

    public FolderListObserver(FolderFragment folderFragment) {
        this.fragment = folderFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List<? extends Folder> list) {
        FolderAdapter folderAdapter = this.fragment.folderAdapter;
        if (folderAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Intrinsics.checkNotNullParameter(list, "newList");
            // toList builds a new list, so later changes to the delivered list do not alter what
            // the adapter shows until the next update.
            folderAdapter.folders = CollectionsKt.toList(list);
            folderAdapter.notifyDataSetChanged();
            return;
        }
        // Throws UninitializedPropertyAccessException when the adapter is missing.
        Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
        throw null;
    }
}
