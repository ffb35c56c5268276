package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;
import app.model.Folder;
import app.ui.adapter.FolderAdapter;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Replaces the adapter's folders with each emitted list and redraws every row.
 */
public final class FolderListObserver<T> implements Observer<List<? extends Folder>> {
    public final FolderFragment this$0;

    public FolderListObserver(FolderFragment folderFragment) {
        this.this$0 = folderFragment;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(List<? extends Folder> list) {
        List<? extends Folder> list2 = list;
        FolderAdapter access$getFolderAdapter$p = this.this$0.folderAdapter;
        if (access$getFolderAdapter$p != null) {
            Intrinsics.checkNotNullExpressionValue(list2, "it");
            Intrinsics.checkNotNullParameter(list2, "newList");
            // Stored as a copy, so later changes to the emitted list do not reach the adapter.
            // FolderListFilter compares against this copy.
            access$getFolderAdapter$p.folders = CollectionsKt.toList(list2);
            // Full rebind with no per-item diff.
            access$getFolderAdapter$p.notifyDataSetChanged();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
        throw null;
    }
}
