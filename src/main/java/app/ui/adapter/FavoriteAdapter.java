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

/**
 * Grid of favorites sized from the screen width and the column count, with the same 300 ms tap
 * debounce as ArtistAdapter.
 */
public final class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public int columns;
    public List<Favorite> items;
    public ItemClickListener<Favorite> listener;
    public long lastClickTime;

    public final class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ItemCardBinding binding;

        public FavoriteViewHolder(ItemCardBinding categoryItemCardBinding) {
            super(categoryItemCardBinding.getRoot());
            Intrinsics.checkNotNullParameter(categoryItemCardBinding, "binding");
            this.binding = categoryItemCardBinding;
        }

        @Override
        public void onClick(View view) {
            Intrinsics.checkNotNullParameter(view, "view");
            long elapsedRealtime = SystemClock.elapsedRealtime();
            FavoriteAdapter favoriteAdapter = FavoriteAdapter.this;
            // One timestamp for all holders: a tap within 300 ms of the last accepted tap anywhere
            // in the list is ignored.
            if (elapsedRealtime - favoriteAdapter.lastClickTime >= ((long) 300)) {
                favoriteAdapter.lastClickTime = SystemClock.elapsedRealtime();
                ItemClickListener itemClickListener = FavoriteAdapter.this.listener;
                if (itemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    Intrinsics.checkNotNull(itemClickListener);
                    // There is no header, so the position indexes items directly.
                    itemClickListener.onItemClick(view, getAdapterPosition(), FavoriteAdapter.this.items.get(getAdapterPosition()));
                }
            }
        }
    }

    public FavoriteAdapter(Context context2) {
        this.context = context2;
        this.items = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new FavoriteViewHolder((ItemCardBinding) ViewUtilsKt.inflateWithBinding(viewGroup, R.layout.favorite_item, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) holder;
        Favorite favorite = this.items.get(i);
        Intrinsics.checkNotNullParameter(favorite, "artist");
        ItemCardBinding itemCardBinding = favoriteViewHolder.binding;
        itemCardBinding.setMediaGroup(favorite);
        itemCardBinding.executePendingBindings();
        itemCardBinding.detailsContainer.setOnClickListener(favoriteViewHolder);
        LinearLayout linearLayout = itemCardBinding.container;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "container");
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        AppUtils appUtils = AppUtils.INSTANCE;
        int i2 = AppUtils.screenWidth;
        int i3 = this.columns;
        Context context2 = this.context;
        Intrinsics.checkNotNull(context2);
        Intrinsics.checkNotNullParameter(context2, "context");
        Resources resources = context2.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
        // columns must be above zero. For example, 1080 / 3 and density 2.75 give 360 + (int)(60.5
        // + 0.5) = 421.
        layoutParams.height = i2 / i3 + (int) (22 * resources.getDisplayMetrics().density + 0.5F);
        AppUtils appUtils2 = AppUtils.INSTANCE;
        int i4 = AppUtils.screenWidth;
        int i5 = this.columns;
        Context context3 = this.context;
        Intrinsics.checkNotNullParameter(context3, "context");
        Resources resources2 = context3.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "context.resources");
        // Same inputs give a width of 360 - 17 = 343.
        layoutParams.width = (i4 / i5) - (int) (6 * resources2.getDisplayMetrics().density + 0.5F);
    }
}
