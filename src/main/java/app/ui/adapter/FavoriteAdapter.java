/*
 * Grid adapter for favorites whose positions map one to one onto items. onCreateViewHolder always
 * inflates favorite_item. onBindViewHolder binds the Favorite at that position, hooks the details
 * container to its holder and sizes the cell from AppUtils.screenWidth and columns. A click on the
 * details container is debounced and passed to listener together with the item at the holder's
 * current position.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import eu.priberen.qmusics.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemCardBinding;
import app.ui.util.ViewUtilsKt;
import app.listener.ItemClickListener;
import app.model.Favorite;
import app.util.AppUtils;

public final class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Divides the screen width in onBindViewHolder, so it must be non-zero before any row is
     * bound.
     */
    public int columns;
    /**
     * Starts as an empty list; the count and every bound or clicked item are read straight from
     * it.
     */
    public List<Favorite> items;
    public ItemClickListener<Favorite> listener;
    /**
     * A single timestamp for all holders, so the 300 ms gap applies to clicks across every row.
     */
    public long lastClickTime;

    public final class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemCardBinding binding;

        public FavoriteViewHolder(ItemCardBinding itemCardBinding) {
            super(itemCardBinding.getRoot());
            Intrinsics.checkNotNullParameter(itemCardBinding, "binding");
            this.binding = itemCardBinding;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // For example, a click 299 ms after the last accepted one is dropped, and one 300 ms
            // after it passes and becomes the new reference.
            if (elapsedRealtime - FavoriteAdapter.this.lastClickTime >= 300) {
                FavoriteAdapter.this.lastClickTime = SystemClock.elapsedRealtime();
                ItemClickListener itemClickListener = FavoriteAdapter.this.listener;
                if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    Intrinsics.checkNotNull(itemClickListener);
                    itemClickListener.onItemClick(view, getAdapterPosition(), FavoriteAdapter.this.items.get(getAdapterPosition()));
                }
            }
        }
    }

    public FavoriteAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new FavoriteViewHolder((ItemCardBinding) ViewUtilsKt.inflateWithBinding(viewGroup, R.layout.favorite_item, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
        Favorite favorite = this.items.get(position);
        Intrinsics.checkNotNullParameter(favorite, "artist");
        ItemCardBinding itemCardBinding = favoriteViewHolder.binding;
        itemCardBinding.setMediaGroup(favorite);
        itemCardBinding.executePendingBindings();
        itemCardBinding.detailsContainer.setOnClickListener(favoriteViewHolder);
        LinearLayout linearLayout = itemCardBinding.container;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "container");
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        int screenWidth = AppUtils.screenWidth;
        int columns = this.columns;
        Context context = this.context;
        Intrinsics.checkNotNull(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // Height is the column width plus 22 dp in pixels; with screenWidth 1080, columns 2 and
        // density 3.0, that is 540 + 66 = 606 px.
        layoutParams.height = screenWidth / columns + (int) (22 * resources.getDisplayMetrics().density + 0.5F);
        // Width is the column width minus 6 dp; with the same values, 540 - 18 = 522 px.
        layoutParams.width = (screenWidth / columns) - (int) (6 * resources.getDisplayMetrics().density + 0.5F);
    }
}
