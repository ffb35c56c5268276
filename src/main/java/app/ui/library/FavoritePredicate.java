/*
 * Filter function for the favorites screen that gives true when an emitted favorites list differs
 * from the items its adapter holds. It reads the adapter field on each call.
 */
package app.ui.library;

import java.util.List;

import app.model.Favorite;
import app.ui.adapter.FavoriteAdapter;

import ui.util.BindingAdapters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the negation of areListsEqual over the adapter's items and the new list; favoriteAdapter must
 * already be set.
 */
public final class FavoritePredicate extends Lambda<Boolean> implements Function1<List<? extends Favorite>, Boolean> {
    public final FavoritesFragment owner;

    public FavoritePredicate(FavoritesFragment favoritesFragment) {
        super(1);
        this.owner = favoritesFragment;
    }

    @Override
    public Boolean invoke(List<? extends Favorite> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        FavoriteAdapter favoriteAdapter = this.owner.favoriteAdapter;
        if (favoriteAdapter != null) {
            // The comparison uses the adapter's items field, which the favorites list observer
            // overwrites with a copy on each emission.
            return Boolean.valueOf(!BindingAdapters.areListsEqual(favoriteAdapter.items, list));
        }
        // This is reached when favoriteAdapter has not been created by the fragment yet.
        Intrinsics.throwUninitializedPropertyAccessException("favoriteAdapter");
        throw null;
    }
}
