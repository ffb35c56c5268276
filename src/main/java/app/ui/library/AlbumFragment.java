/*
 * Shows the album library as a grid whose first cell is a header, loads a native ad for the slot
 * above it, and opens an album's detail screen on click. Albums come from the album view model's
 * update stream, pass a not-null filter with AlbumPredicate and reach AlbumListObserver. The sort
 * dialog pairs SORT_ORDERS with SORT_LABELS by index. It marks the entry whose order string
 * matches the one in the settings store.
 */
package app.ui.library;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.List;

import app.alertdialog.action.SortOrder;
import app.alertdialog.item.AlertItem;
import app.databinding.FragmentAdListBinding;
import app.model.Album;
import app.settings.SettingsStore;
import app.ui.adapter.AlbumAdapter;
import app.ui.fragments.detail.SongMenuFragment;
import app.ui.viewmodel.AlbumViewModel;
import app.util.AppUtils;
import eu.priberen.qmusics.R;
import kotlin.Pair;
import ui.util.BindingAdapters;

/**
 * The albums tab: a grid under a header with the count and the sort button, and a native ad slot
 * above it. An album opens in AlbumDetailFragment.
 */
public final class AlbumFragment extends SongMenuFragment<Album> {
    // The MediaStore sort orders SortOrderFunction saves, in its index order, with their labels.
    private static final String[] SORT_ORDERS = {"album", "album DESC", "minyear DESC", "artist", "numsongs"};
    /**
     * Must keep the same length and order as SORT_ORDERS. The dialog loop runs over SORT_ORDERS
     * and reads this array at the same index, so a shorter array throws
     * ArrayIndexOutOfBoundsException and extra entries never show.
     */
    private static final int[] SORT_LABELS = {R.string.sort_az, R.string.sort_za, R.string.sort_year, R.string.artist,
            R.string.sort_song_count};

    public AlbumAdapter albumAdapter;
    public FragmentAdListBinding binding;
    /**
     * Null until assigned from outside; onDestroy releases it only when set.
     */
    public UnifiedNativeAd nativeAd;

    public static final SettingsStore getPreferences(AlbumFragment fragment) {
        return fragment.getPreferences();
    }

    /** Loads the albums again, in the sort order saved last. */
    public static final void reloadAlbums(AlbumFragment fragment) {
        fragment.koinViewModel(AlbumViewModel.class).update();
    }

    /** Shows a loaded ad's headline in its view. */
    public static final void populateNativeAdView(AlbumFragment fragment, UnifiedNativeAd ad, UnifiedNativeAdView adView) {
        // The ad view's layout must contain a TextView with id ad_headline, or the cast or setText
        // fails. The headline view is registered before setNativeAd attaches the ad.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        ad.getVideoController().setVideoLifecycleCallbacks(new AdEventCallback());
        adView.setNativeAd(ad);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAdListBinding.inflate(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Two columns in portrait and five in any other orientation; the adapter, the layout
        // manager and the span lookup all get the same count.
        int columns = AppUtils.getOrientation(requireActivity()) == Configuration.ORIENTATION_PORTRAIT ? 2 : 5;
        albumAdapter = new AlbumAdapter(requireContext());
        albumAdapter.setHasHeader(true);
        albumAdapter.setSpanCount(columns);
        albumAdapter.setClickListener(this);
        // The header takes a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), columns);
        layoutManager.setSpanSizeLookup(new AlbumSpanSizeLookup(this, columns));
        binding.list.setLayoutManager(layoutManager);
        binding.list.setAdapter(albumAdapter);

        AlbumPredicate changed = new AlbumPredicate(this);
        BindingAdapters.filterNotNull(koinViewModel(AlbumViewModel.class).update(), changed)
                .observe(getViewLifecycleOwner(), new AlbumListObserver<>(this));

        // A new ad request starts on every view creation, separately from the album list; load
        // failures go to NativeAdLoadFailureListener.
        new AdLoader.Builder(requireContext(), getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new NativeAdLoadedListener(this))
                .withAdListener(new NativeAdLoadFailureListener())
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onDestroy() {
        // The ad is released when the fragment is destroyed, not when its view is, so it outlives
        // a recreated view.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(View view, int position, Album album) {
        // The id travels under "album_key", which AlbumDetailFragment reads with getLong, so both
        // keys must stay equal.
        BindingAdapters.navigateTo(requireActivity(), R.id.nav_host_fragment, new AlbumDetailFragment(),
                "album_detail_fragment", true, BundleKt.bundleOf(new Pair<>("album_key", album.id)));
    }

    /** The sort orders, the saved one selected; choosing one saves it and reloads the albums. */
    @Override
    public void onSortClick(View view) {
        String current = getPreferences().getSortOrder();
        List<AlertItem> items = new ArrayList<>();
        for (int i = 0; i < SORT_ORDERS.length; i++) {
            // An item is marked only when its order string equals the saved one exactly. For
            // example, a saved "album DESC" marks the second item, the Z to A label, and a saved
            // value outside the array marks none. Each item's callback gets its index i.
            items.add(new AlertItem(getString(SORT_LABELS[i]), SORT_ORDERS[i].equals(current), SortOrder.DEFAULT, 0,
                    null, null, new SortOrderFunction(i, this)));
        }
        // Kept in the inherited dialog field before it is shown.
        dialog = showBottomSheet(getString(R.string.sort_title), getString(R.string.sort_albums_msg), items);
        dialog.show((AppCompatActivity) requireActivity());
    }
}
