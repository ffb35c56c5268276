/*
 * Observer that replaces the favorites adapter's items with each emitted list and redraws
 * everything. Unlike the playlist observer, it skips any equality check and notifies on every
 * emission.
 */
package app.ui.library;

import java.util.List;

import androidx.lifecycle.Observer;

import app.model.Favorite;
import app.ui.adapter.FavoriteAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteListObserver<T> implements Observer<List<Favorite>> {
    public final FavoritesFragment owner;

    public FavoriteListObserver(FavoritesFragment favoritesFragment) {
        this.owner = favoritesFragment;
    }

    @Override
    public void onChanged(List<Favorite> list) {
        FavoriteAdapter favoriteAdapter = this.owner.favoriteAdapter;
        if (favoriteAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            Intrinsics.checkNotNullParameter(list, "newList");
            // Kotlin's toList gives the adapter its own list rather than a reference to the
            // LiveData value.
            favoriteAdapter.items = CollectionsKt.toList(list);
            // A full refresh is sent even when the contents did not change.
            favoriteAdapter.notifyDataSetChanged();
            return;
        }
        // This is reached when favoriteAdapter is still null at the time of emission.
        Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
        throw null;
    }
}
