/*
 * Lists favourite groups in a grid and loads a native ad for the slot above it. Groups from
 * FavoriteViewModel.getFavorites pass a not-null filter with FavoritePredicate and reach
 * FavoriteListObserver. A click opens SongFragment with the group's id and title. Unlike the album
 * and artist grids, this one has no header cell.
 */
package app.ui.library;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.databinding.FragmentAdListBinding;
import app.model.Favorite;
import app.ui.adapter.FavoriteAdapter;
import app.ui.fragments.detail.SongMenuFragment;
import app.ui.viewmodel.FavoriteViewModel;
import app.util.AppUtils;
import eu.priberen.qmusics.R;
import kotlin.Pair;
import ui.util.BindingAdapters;

/**
 * The favourites tab (also called FavoriteFragment): a grid of the favourite groups that hold
 * songs, with a native ad slot above it. A group opens in SongFragment.
 */
public final class FavoritesFragment extends SongMenuFragment<Favorite> {
    public FavoriteAdapter favoriteAdapter;
    public FragmentAdListBinding binding;
    public UnifiedNativeAd nativeAd;

    /** Shows a loaded ad's headline in its view. */
    public final void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // The ad view's layout must contain a TextView with id ad_headline; the headline view is
        // registered before setNativeAd attaches the ad.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ad.getVideoController().setVideoLifecycleCallbacks(new BannerAdListener());
        adView.setNativeAd(ad);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAdListBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Two columns in portrait and five otherwise, given to both the adapter and the layout
        // manager.
        int columns = AppUtils.getOrientation(requireActivity()) == Configuration.ORIENTATION_PORTRAIT ? 2 : 5;
        favoriteAdapter = new FavoriteAdapter(requireContext());
        favoriteAdapter.columns = columns;
        favoriteAdapter.listener = this;
        // No span lookup is set, so every cell takes exactly one column.
        binding.list.setLayoutManager(new GridLayoutManager(requireContext(), columns));
        binding.list.setAdapter(favoriteAdapter);

        FavoritePredicate changed = new FavoritePredicate(this);
        BindingAdapters.filterNotNull(koinViewModel(FavoriteViewModel.class).getFavorites(), changed)
                .observe(getViewLifecycleOwner(), new FavoriteListObserver<>(this));

        // One ad request per view creation; load failures go to NativeAdFailureLogger.
        new AdLoader.Builder(requireContext(), getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new NativeAdListener(this))
                .withAdListener(new NativeAdFailureLogger())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /** The tab shows what is stored each time it comes into view. */
    @Override
    public void onResume() {
        super.onResume();
        koinViewModel(FavoriteViewModel.class).getFavorites();
    }

    @Override
    public void onDestroy() {
        // Released only when the fragment is destroyed, and only if an ad was assigned.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position, Favorite favorite) {
        // "favorite_key" carries the id and "favorite_name" a title built by groupTitle from the
        // current context, so the title is fixed at click time.
        BindingAdapters.navigateTo(requireActivity(), R.id.nav_host_fragment, new SongFragment(), "favorite_detail",
                true, BundleKt.bundleOf(new Pair<>("favorite_key", favorite.id), new Pair<>("favorite_name", BindingAdapters.groupTitle(requireContext(), favorite))));
    }
}
