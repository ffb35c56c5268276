/*
 * Shows every song in a selectable row and publishes the current selection to a SongViewModel
 * after each tap. The view model is built lazily on first access and tied to this activity. The
 * song list reaches the adapter through an observer on its LiveData, and the load is requested
 * only after that observer is registered.
 */
package eu.priberen.qmusics.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.databinding.FragmentAdListBinding;
import app.listener.ItemClickListener;
import app.model.Song;
import app.ui.activity.SongListObserver;
import app.ui.adapter.SelectSongAdapter;
import app.ui.viewmodel.SongViewModel;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;
import org.koin.androidx.viewmodel.ext.android.LifecycleOwnerExtKt;

/**
 * The song picker: every song in a list; a tap selects or unselects it, and the selected songs
 * are kept in the view model (SongViewModel.filteredSongs). The screen enters once the list is
 * laid out.
 */
public final class SelectSongActivity extends AppCompatActivity implements ItemClickListener<Song> {
    /**
     * Lazy, so the view model is looked up on first use, after the activity exists.
     */
    public final Lazy selectViewModelDelegate = LazyKt.lazy(() -> LifecycleOwnerExtKt.getViewModel(this,
            Reflection.getOrCreateKotlinClass(SongViewModel.class), null, null));
    public FragmentAdListBinding binding;
    public SelectSongAdapter songAdapter;

    public final SongViewModel getSelectViewModel() {
        return (SongViewModel) selectViewModelDelegate.getValue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        postponeEnterTransition();
        binding = FragmentAdListBinding.inflate(getLayoutInflater(), null);
        setContentView(binding.getRoot());
        songAdapter = new SelectSongAdapter(this);
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(songAdapter);
        getSelectViewModel().getSongs().observe(this, new SongListObserver<>(this));
        // Asks the view model to load; the result arrives through the observer registered above.
        getSelectViewModel().updateSongs();
    }

    @Override
    public void onItemClick(View view, int position, Song song) {
        // The flag lives on the Song object in the adapter's list, so it lasts as long as that
        // list is kept.
        song.selected = !song.selected;
        songAdapter.notifyItemChanged(position);
        // The whole selection is rebuilt on every tap, in list order: tapping rows 2 then 0 yields
        // rows 0 and 2.
        List<Song> selected = new ArrayList<>();
        for (Song each : songAdapter.songs) {
            if (each.selected) {
                selected.add(each);
            }
        }
        getSelectViewModel().setFilteredSongs(selected);
    }
}
