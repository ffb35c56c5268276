/*
 * Grid adapter for artists with an optional header row at position 0. When hasHeader is true,
 * every adapter position is shifted by one against the artists list: getItemCount adds one,
 * getItemViewType reports 0 for the header and 1 otherwise, and getItem maps position p to
 * artists[p-1] and returns null for the header. onCreateViewHolder picks the header or artist
 * holder from the view type. onBindViewHolder fills it and sizes artist cells from the screen
 * width and columns. Item clicks are debounced through the shared lastClickTime and passed to
 * listener, and the header's sort button calls listener.onSortClick.
 */
package app.ui.adapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import eu.priberen.qmusics.R;

import java.util.List;

import app.databinding.ArtistHeaderBinding;
import app.databinding.ArtistItemBinding;
import app.ui.util.ViewUtilsKt;
import app.listener.ItemClickListener;
import app.model.Artist;
import app.util.AppUtils;

public final class ArtistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Artist> artists = CollectionsKt.emptyList();
    /**
     * Divides AppUtils.screenWidth when an artist row is bound, so it must be non-zero by then.
     */
    public int columns;
    public final Context context;
    /**
     * Changing this shifts every position by one, since count, view type and item lookup all read
     * it.
     */
    public boolean hasHeader;
    public ItemClickListener<Artist> listener;
    /**
     * One timestamp shared by all artist holders, so the 300 ms gap applies across the whole list,
     * not per row.
     */
    public long lastClickTime;

    public final class ArtistViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ArtistItemBinding binding;

        public ArtistViewHolder(ArtistItemBinding artistItemBinding) {
            super(artistItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(artistItemBinding, "binding");
            this.binding = artistItemBinding;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Clicks within 300 ms of the last accepted one are dropped; with the last accepted at
            // 1000 ms, a click at 1250 ms is ignored and one at 1300 ms passes.
            if (elapsedRealtime - ArtistAdapter.this.lastClickTime >= 300) {
                ArtistAdapter.this.lastClickTime = SystemClock.elapsedRealtime();
                ItemClickListener itemClickListener = ArtistAdapter.this.listener;
                // NO_POSITION means the holder has no current adapter position, for example while
                // detached, so the click is ignored.
                if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    Intrinsics.checkNotNull(itemClickListener);
                    int adapterPosition = getAdapterPosition();
                    // getItem applies the header offset, so with a header, adapter position 3
                    // yields artists[2].
                    Artist item = ArtistAdapter.this.getItem(getAdapterPosition());
                    Intrinsics.checkNotNull(item);
                    itemClickListener.onItemClick(view, adapterPosition, item);
                }
            }
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ArtistHeaderBinding binding;

        public HeaderViewHolder(ArtistHeaderBinding artistHeaderBinding) {
            super(artistHeaderBinding.getRoot());
            Intrinsics.checkNotNullParameter(artistHeaderBinding, "binding");
            this.binding = artistHeaderBinding;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            ItemClickListener itemClickListener = ArtistAdapter.this.listener;
            if (itemClickListener != null) {
                Intrinsics.checkNotNull(itemClickListener);
                itemClickListener.onSortClick(view);
            }
        }
    }

    public ArtistAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Artist artist = null;
        // The lookup runs before the header check: for the header row getItem returns null, and an
        // empty list skips the lookup altogether.
        if (this.artists != null && !this.artists.isEmpty()) {
            artist = getItem(position);
        }
        if (this.hasHeader && position == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            int size = this.artists.size();
            ArtistHeaderBinding artistHeaderBinding = headerViewHolder.binding;
            // The count shown is the size of the artists list alone, without the header row.
            artistHeaderBinding.setCount(size);
            artistHeaderBinding.executePendingBindings();
            artistHeaderBinding.sortButton.setOnClickListener(headerViewHolder);
            return;
        }
        ArtistViewHolder artistViewHolder = (ArtistViewHolder) holder;
        Intrinsics.checkNotNull(artist);
        Intrinsics.checkNotNullParameter(artist, "artist");
        ArtistItemBinding artistItemBinding = artistViewHolder.binding;
        artistItemBinding.setArtist(artist);
        artistItemBinding.executePendingBindings();
        artistItemBinding.itemLayout.setOnClickListener(artistViewHolder);
        LinearLayout linearLayout = artistItemBinding.container;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "container");
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        int screenWidth = AppUtils.screenWidth;
        int columns = this.columns;
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Height is the column width plus 42 dp in pixels, rounded by adding 0.5 before
        // truncating; with screenWidth 1080, columns 3 and density 2.0, that is 360 + 84 = 444 px.
        layoutParams.height = screenWidth / columns + (int) (42 * resources.getDisplayMetrics().density + 0.5F);
        // Width is the column width minus 6 dp in pixels; with the same values, 360 - 12 = 348 px.
        layoutParams.width = (screenWidth / columns) - (int) (6 * resources.getDisplayMetrics().density + 0.5F);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Type 0 is the header; both other branches build the same artist holder, so any non-zero
        // type inflates artist_item.
        if (viewType != 0) {
            ArtistItemBinding artistItemBinding = (ArtistItemBinding) ViewUtilsKt.inflateWithBinding(viewGroup, R.layout.artist_item, false);
            if (viewType != 1) {
                viewHolder = new ArtistViewHolder(artistItemBinding);
            } else {
                viewHolder = new ArtistViewHolder(artistItemBinding);
            }
        } else {
            viewHolder = new HeaderViewHolder((ArtistHeaderBinding) ViewUtilsKt.inflateWithBinding(viewGroup, R.layout.artist_item_header, false));
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        int size = this.artists.size();
        if (this.hasHeader) {
            size++;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        return (this.hasHeader && position == 0) ? 0 : 1;
    }

    public final Artist getItem(int position) {
        // Without a header, positions map one to one onto the list.
        if (!this.hasHeader) {
            return this.artists.get(position);
        }
        if (position == 0) {
            return null;
        }
        return this.artists.get(position - 1);
    }
}
