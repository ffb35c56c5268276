/*
 * Refills the queue list whenever a new queue is delivered. Ids are resolved through the Koin
 * TrackSource, ordered by sortSongsByIds, copied into the QueueAdapter, and the list is redrawn.
 * Each call then registers observers for the current song, the playback modes and the adapter's
 * recycler view. The recycler view observer receives the adapter's currentIndex as it stood at
 * that moment.
 */
package app.ui.library;

import java.util.List;
import java.util.Objects;

import app.dao.TrackSource;
import app.model.Song;
import app.ui.adapter.CurrentSongObserver;
import app.ui.adapter.QueueAdapter;
import app.ui.adapter.QueueRefreshObserver;
import app.ui.adapter.SnapScrollObserver;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import eu.priberen.qmusics.models.Queue;
import ui.util.BindingAdapters;

import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class QueueObserver extends Lambda<Unit> implements Function1<Queue, Unit> {
    public final QueueAdapter queueAdapter;
    public final PlayerFragment playerFragment;

    public QueueObserver(PlayerFragment playerFragment, QueueAdapter queueAdapter) {
        super(1);
        this.playerFragment = playerFragment;
        this.queueAdapter = queueAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Queue playQueue) {
        Intrinsics.checkNotNullParameter(playQueue, "queue");
        long[] ids = playQueue.queue;
        TrackSource trackSource = (TrackSource) ComponentCallbackExtKt.getKoin(this.playerFragment).getRootScope().get(Reflection.getOrCreateKotlinClass(TrackSource.class), null, null);
        Intrinsics.checkNotNullParameter(ids, "$this$toSongList");
        Intrinsics.checkNotNullParameter(trackSource, "songsRepository");
        List<Song> tracksByIds = BindingAdapters.sortSongsByIds(trackSource.getTracksByIds(ids), ids);
        Objects.requireNonNull(queueAdapter);
        Intrinsics.checkNotNullParameter(tracksByIds, "newList");
        // toList gives the adapter a separate list, so later changes to tracksByIds do not reach
        // it.
        BindingAdapters.replaceAll(queueAdapter.songs, CollectionsKt.toList(tracksByIds));
        queueAdapter.notifyDataSetChanged();
        // These observers are tied to the adapter's lifecycle owner, so LiveData removes them when
        // that owner is destroyed.
        queueAdapter.songDetailViewModel.getSongInfoLive().observe(queueAdapter.lifecycleOwner, new CurrentSongObserver<>(queueAdapter));
        queueAdapter.songDetailViewModel.getPlaybackModesLive().observe(queueAdapter.lifecycleOwner, new QueueRefreshObserver<>(queueAdapter));
        // Read once here and passed to SnapScrollObserver as a fixed value; later changes to
        // currentIndex do not reach that observer.
        int currentIndex = queueAdapter.currentIndex;
        // The recycler view LiveData passes through two filterNotNull stages before reaching
        // SnapScrollObserver.
        BindingAdapters.filterNotNull(BindingAdapters.filterNotNull(queueAdapter.recyclerViewLiveData, RecyclerViewFilterFunction.zeroInstance), RecyclerViewFilterFunction.oneInstance)
                .observe(queueAdapter.lifecycleOwner, new SnapScrollObserver<>(queueAdapter, currentIndex));
        return Unit.INSTANCE;
    }
}
