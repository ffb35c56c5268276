package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;
import app.model.ListItem;
import app.ui.viewmodel.HomeViewModel;
import eu.priberen.qmusics.R;

/**
 * The search results in three rows: 0 the songs, 1 the albums, 2 the artists, each a titled list
 * that is hidden while it has nothing. Clicks on any of them go to one listener.
 */
public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SectionHolder> {
    private static final int[] TITLES = {R.string.songs, R.string.albums, R.string.artists};

    public final HomeViewModel viewModel;
    public final int columns;
    public final SongAdapter songAdapter;
    public final AlbumAdapter albumAdapter;
    public final ArtistAdapter artistAdapter;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SearchAdapter(Activity activity, LifecycleOwner lifecycleOwner, HomeViewModel viewModel,
                         ItemClickListener<ListItem> listener, int columns) {
        this.viewModel = viewModel;
        this.columns = columns;
        songAdapter = new SongAdapter(lifecycleOwner);
        songAdapter.setClickListener((ItemClickListener) listener);
        albumAdapter = new AlbumAdapter(activity);
        albumAdapter.setSpanCount(columns);
        albumAdapter.setClickListener((ItemClickListener) listener);
        artistAdapter = new ArtistAdapter(activity);
        artistAdapter.columns = columns;
        artistAdapter.listener = (ItemClickListener) listener;
    }

    @Override
    public int getItemCount() {
        return TITLES.length;
    }

    @NonNull
    @Override
    public SectionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_section, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SectionHolder holder, int position) {
        RecyclerView.Adapter<?> adapter = position == 0 ? songAdapter : position == 1 ? albumAdapter : artistAdapter;
        holder.title.setText(TITLES[position]);
        if (holder.list.getAdapter() != adapter) {
            holder.list.setLayoutManager(position == 0 ? new LinearLayoutManager(holder.list.getContext())
                    : new GridLayoutManager(holder.list.getContext(), columns));
            holder.list.setAdapter(adapter);
        }
        holder.itemView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public static final class SectionHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final RecyclerView list;

        public SectionHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            list = view.findViewById(R.id.list);
        }
    }
}
