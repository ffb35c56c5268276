/*
 * Turns a delivered queue into a new-playlist request. Its ids are looked up through the
 * SongViewModel's repository, ordered by sortSongsByIds against the queue, and passed to
 * showCreatePlaylistDialog with null as the second argument.
 */
package app.ui.library;

import java.util.Objects;

import eu.priberen.qmusics.models.Queue;
import app.ui.viewmodel.SongViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.util.BindingAdapters;

/**
 * Looks up the queue's songs and hands them, in queue order, to the new-playlist dialog.
 */
public final class QueueSubmitHandler extends Lambda<Unit> implements Function1<Queue, Unit> {
    public final PlayerFragment fragment;

    public QueueSubmitHandler(PlayerFragment playerFragment) {
        super(1);
        this.fragment = playerFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Queue playQueue) {
        Intrinsics.checkNotNullParameter(playQueue, "it");
        for (long id : playQueue.queue) {
            System.out.println(id);
        }
        PlayerFragment playerFragment = this.fragment;
        // songViewModel is read through getValue on each call, and the result must be non-null, as
        // the following check enforces.
        SongViewModel songViewModel = (SongViewModel) playerFragment.songViewModel.getValue();
        long[] ids = playQueue.queue;
        Objects.requireNonNull(songViewModel);
        Intrinsics.checkNotNullParameter(ids, "ids");
        playerFragment.showCreatePlaylistDialog(BindingAdapters.sortSongsByIds(songViewModel.songsRepository.getTracksByIds(ids), playQueue.queue), null);
        return Unit.INSTANCE;
    }
}
