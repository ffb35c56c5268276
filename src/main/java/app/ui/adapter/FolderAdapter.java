/*
 * List adapter for folders with a single row type. Each row binds the Folder at its position. A
 * click on a view with id container reaches listener.onItemClick with that folder. A click on a
 * view with id item_menu reaches listener.onMenuClick with the folder and the whole folders list.
 * The Context passed to the constructor is not kept.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import eu.priberen.qmusics.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.SectionBinding;
import app.ui.util.ViewUtilsKt;
import app.listener.ItemClickListener;
import app.model.Folder;

public final class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty; getItemCount and binding read it directly, so its size is the row count.
     */
    public List<Folder> folders = new ArrayList();
    public ItemClickListener<Folder> listener;

    public final class FolderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final SectionBinding binding;

        public FolderViewHolder(SectionBinding sectionBinding) {
            super(sectionBinding.getRoot());
            Intrinsics.checkNotNullParameter(sectionBinding, "binding");
            this.binding = sectionBinding;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            // Without a listener, every click is ignored.
            // So is a click while the row has no position (being removed or laid out).
            if (FolderAdapter.this.listener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                int id = view.getId();
                // Dispatch goes by the clicked view's id; views with any other id do nothing.
                if (id != R.id.container) {
                    if (id == R.id.item_menu) {
                        ItemClickListener itemClickListener = FolderAdapter.this.listener;
                        Intrinsics.checkNotNull(itemClickListener);
                        // The position is read at click time, not bind time, so the folder matches
                        // the current data even if rows have moved since binding.
                        itemClickListener.onMenuClick(view, getAdapterPosition(), (Folder) FolderAdapter.this.folders.get(getAdapterPosition()), FolderAdapter.this.folders);
                    }
                } else {
                    ItemClickListener listener = FolderAdapter.this.listener;
                    Intrinsics.checkNotNull(listener);
                    listener.onItemClick(view, getAdapterPosition(), (Folder) FolderAdapter.this.folders.get(getAdapterPosition()));
                }
            }
        }
    }

    public FolderAdapter(Context context) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new FolderViewHolder((SectionBinding) ViewUtilsKt.inflateWithBinding(viewGroup, R.layout.folder_item, false));
    }

    @Override
    public int getItemCount() {
        return this.folders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FolderViewHolder folderViewHolder = (FolderViewHolder) holder;
        Folder folder = this.folders.get(position);
        Intrinsics.checkNotNullParameter(folder, "folder");
        SectionBinding sectionBinding = folderViewHolder.binding;
        sectionBinding.setMediaFolder(folder);
        // Only the container is given this holder as click listener here.
        sectionBinding.container.setOnClickListener(folderViewHolder);
        sectionBinding.executePendingBindings();
    }
}
