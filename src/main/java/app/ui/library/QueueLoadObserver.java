package app.ui.library;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.Observer;
import app.dao.TrackSource;
import app.model.Song;
import app.model.SongInfo;
import app.ui.adapter.SongDetailAdapter;
import app.ui.adapter.SongDetailPositionObserver;
import app.ui.adapter.SongDetailRefreshObserver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import eu.priberen.qmusics.models.Queue;
import ui.util.BindingAdapters;

import org.koin.android.ext.android.ComponentCallbackExtKt;

/**
 * Refills the player carousel whenever a new queue arrives. The queue's ids are resolved to songs
 * through the TrackSource from Koin and copied into the SongDetailAdapter, and the carousel jumps
 * to the current song's place in the queue. The adapter's position and refresh observers are then
 * re-registered on the detail view model.
 */
public final class QueueLoadObserver<T> implements Observer<Queue> {
    public final SongDetailAdapter songDetailAdapter;
    public final PlayerFragment playerFragment;
    /**
     * Built once per instance. Keeping the same objects lets removeObserver find and drop their
     * earlier registration.
     */
    public final SongDetailPositionObserver<Object> positionObserver;
    public final SongDetailRefreshObserver<Object> refreshObserver;

    public QueueLoadObserver(PlayerFragment playerFragment, SongDetailAdapter songDetailAdapter) {
        this.playerFragment = playerFragment;
        this.songDetailAdapter = songDetailAdapter;
        this.positionObserver = new SongDetailPositionObserver<>(songDetailAdapter);
        this.refreshObserver = new SongDetailRefreshObserver<>(songDetailAdapter);
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Queue playQueue) {
        SongInfo songInfo = PlayerFragment.getSongDetailViewModel(this.playerFragment).getSongInfoLive().getValue();
        long currentId = songInfo != null ? songInfo.id : -1L;
        // Located by id in the raw queue before any songs are loaded; -1L is passed when no song
        // is current.
        int position = BindingAdapters.indexOfId(playQueue.queue, currentId);
        long[] ids = playQueue.queue;
        // TrackSource is fetched from Koin's root scope on every queue change rather than kept in
        // a field.
        TrackSource trackSource = (TrackSource) ComponentCallbackExtKt.getKoin(this.playerFragment).getRootScope().get(Reflection.getOrCreateKotlinClass(TrackSource.class), null, null);
        Intrinsics.checkNotNullParameter(ids, "$this$toSongList");
        Intrinsics.checkNotNullParameter(trackSource, "songsRepository");
        // Repository results are reordered to follow the queue's id order. This keeps carousel
        // positions equal to queue positions, so index position stays valid.
        List<Song> songsList = BindingAdapters.sortSongsByIds(trackSource.getTracksByIds(ids), ids);
        Objects.requireNonNull(songDetailAdapter);
        Intrinsics.checkNotNullParameter(songsList, "songsList");
        // The adapter's own songs list is handed to replaceAll rather than reassigned, so the
        // field keeps the same list object.
        BindingAdapters.replaceAll(songDetailAdapter.songs, songsList);
        songDetailAdapter.notifyDataSetChanged();
        // Registered only after the new songs are in place, so these observers work on the updated
        // list.
        // The same pair is registered again for each queue, so earlier queues leave none.
        songDetailAdapter.getViewModel().getSongInfoLive().removeObserver(positionObserver);
        songDetailAdapter.getViewModel().getSongInfoLive().observe(songDetailAdapter.lifecycleOwner, positionObserver);
        songDetailAdapter.getViewModel().getPlaybackModesLive().removeObserver(refreshObserver);
        songDetailAdapter.getViewModel().getPlaybackModesLive().observe(songDetailAdapter.lifecycleOwner, refreshObserver);
        // scrollToPosition jumps without animation, unlike the smooth path CarouselScrollHandler
        // takes for moves of one item.
        this.playerFragment.getBinding().playlistView.scrollToPosition(position);
    }
}
