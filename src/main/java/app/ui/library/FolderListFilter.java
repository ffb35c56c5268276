/*
 * Predicate that answers true only when a delivered folder list differs from the folders the
 * fragment's adapter currently holds. Callers can use it to skip lists that would change nothing.
 */
package app.ui.library;

import java.util.List;

import app.model.Folder;
import app.ui.adapter.FolderAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.util.BindingAdapters;

public final class FolderListFilter extends Lambda<Boolean> implements Function1<List<? extends Folder>, Boolean> {
    public final FolderFragment fragment;

    public FolderListFilter(FolderFragment folderFragment) {
        super(1);
        this.fragment = folderFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(List<? extends Folder> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        FolderAdapter folderAdapter = this.fragment.folderAdapter;
        if (folderAdapter != null) {
            // The comparison is against the adapter's folders field, which FolderListObserver
            // fills with a copy of the last delivered list.
            return Boolean.valueOf(!BindingAdapters.areListsEqual(folderAdapter.folders, list));
        }
        // Reached only when folderAdapter is null. The call throws
        // UninitializedPropertyAccessException, so throw null never executes.
        Intrinsics.throwUninitializedPropertyAccessException("folderAdapter");
        throw null;
    }
}
