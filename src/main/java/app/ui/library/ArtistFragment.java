/*
 * Shows artists as a grid with a header cell and lets the user reorder them in place. The artist
 * list from ArtistsViewModel passes a not-null filter with ArtistFilter and reaches
 * ArtistListObserver. The same view model is also bound to the layout. Sorting works only on the
 * adapter's current list and saves nothing.
 */
package app.ui.library;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.alertdialog.action.SortOrder;
import app.alertdialog.item.AlertItem;
import app.databinding.ListAdBinding;
import app.model.Artist;
import app.ui.adapter.ArtistAdapter;
import app.ui.fragments.detail.SongMenuFragment;
import app.ui.viewmodel.ArtistsViewModel;
import app.util.AppUtils;
import app.util.SortedComparator;
import eu.priberen.qmusics.R;
import kotlin.Pair;
import kotlin.Unit;
import ui.util.BindingAdapters;

/**
 * The artists tab: a grid under a header with the count and the sort button. An artist opens in
 * ArtistDetailFragment.
 */
public final class ArtistFragment extends SongMenuFragment<Artist> {
    // SortedComparator's kinds in order: name A to Z, track count, album count, name Z to A.
    private static final int[] SORT_LABELS = {R.string.sort_name_az, R.string.sort_song_count, R.string.sort_album_count,
            R.string.sort_name_za};

    public ArtistAdapter artistAdapter;
    public ListAdBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BindingAdapters.inflate(inflater, R.layout.fragment_artists, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Two columns in portrait and five otherwise; the adapter and the span lookup get the same
        // count as the layout manager.
        int columns = AppUtils.getOrientation(requireActivity()) == Configuration.ORIENTATION_PORTRAIT ? 2 : 5;
        artistAdapter = new ArtistAdapter(requireContext());
        artistAdapter.hasHeader = true;
        artistAdapter.columns = columns;
        artistAdapter.listener = this;
        // The header takes a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), columns);
        layoutManager.setSpanSizeLookup(new FirstItemSpanSizeLookup(this, columns));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(artistAdapter);

        ArtistsViewModel viewModel = koinViewModel(ArtistsViewModel.class);
        BindingAdapters.filterNotNull(viewModel.getArtists(), new ArtistFilter(this))
                .observe(getViewLifecycleOwner(), new ArtistListObserver<>(this));
        binding.setListViewModel(viewModel);
        // With a lifecycle owner set, LiveData bound in the layout updates only while this view is
        // alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
    }

    @Override
    public void onItemClick(View view, int position, Artist artist) {
        // The id travels under "artist_key", and ArtistDetailFragment must read that same key.
        BindingAdapters.navigateTo(requireActivity(), R.id.nav_host_fragment, new ArtistDetailFragment(),
                "artist_detail", true, BundleKt.bundleOf(new Pair<>("artist_key", artist.id)));
    }

    /** The kinds SortedComparator knows; choosing one sorts the shown artists. */
    @Override
    public void onSortClick(View view) {
        List<AlertItem> items = new ArrayList<>();
        for (int i = 0; i < SORT_LABELS.length; i++) {
            // Copied into an effectively final local so each callback keeps its own index;
            // choosing the third label, for example, passes kind 2.
            int kind = i;
            items.add(new AlertItem(getString(SORT_LABELS[i]), false, SortOrder.DEFAULT, 0, null, null, item -> {
                // Sorting a copy leaves the list object the adapter held untouched. The sorted
                // copy then replaces it, and notifyDataSetChanged redraws every row.
                List<Artist> sorted = new ArrayList<>(artistAdapter.artists);
                sorted.sort(new SortedComparator<>(kind));
                artistAdapter.artists = sorted;
                artistAdapter.notifyDataSetChanged();
                // The callback is a Kotlin function type, so it has to return Unit.
                return Unit.INSTANCE;
            }));
        }
        dialog = showBottomSheet(getString(R.string.sort_title), getString(R.string.sort_artists_msg), items);
        dialog.show((AppCompatActivity) requireActivity());
    }
}
