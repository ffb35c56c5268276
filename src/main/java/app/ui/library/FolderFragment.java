/*
 * Lists folders in a single-column list, and clicking one opens FolderDetailFragment for it.
 * Folders from FolderViewModel.getFolders pass a not-null filter with FolderListFilter and reach
 * FolderListObserver.
 */
package app.ui.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Folder;
import app.ui.adapter.FolderAdapter;
import app.ui.fragments.detail.SongMenuFragment;
import app.ui.viewmodel.FolderViewModel;
import eu.priberen.qmusics.R;
import kotlin.Pair;
import ui.util.BindingAdapters;

/**
 * The folders tab: one row per folder holding songs. A folder opens in FolderDetailFragment.
 */
public final class FolderFragment extends SongMenuFragment<Folder> {
    public FolderAdapter folderAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This layout must contain a RecyclerView with id list; onViewCreated looks it up, and a
        // missing view throws at setLayoutManager.
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        folderAdapter = new FolderAdapter(requireContext());
        folderAdapter.listener = this;
        RecyclerView list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(folderAdapter);
        BindingAdapters.filterNotNull(koinViewModel(FolderViewModel.class).getFolders(), new FolderListFilter(this))
                .observe(getViewLifecycleOwner(), new FolderListObserver<>(this));
    }

    @Override
    public void onItemClick(View view, int position, Folder folder) {
        // The song ids go under "folder_key" and the name under "folder_name".
        // FolderDetailFragment reads those keys with getLongArray and getString, so both sides
        // must keep the same keys and types.
        BindingAdapters.navigateTo(requireActivity(), R.id.nav_host_fragment, new FolderDetailFragment(),
                "folder_detail", true, BundleKt.bundleOf(new Pair<>("folder_key", folder.songIds),
                        new Pair<>("folder_name", folder.name)));
    }
}
