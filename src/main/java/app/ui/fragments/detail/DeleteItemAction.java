/*
 * Deletes one song by id when invoked and reports the outcome. It asks the song repository to
 * delete the track. On success it removes the song from the fragment's favorite group, shows a
 * success snackbar, refreshes the songs, skips ahead if that song is the current one and notifies
 * the media session. On failure it shows an error snackbar whose retry action calls
 * SongMenuFragment.deleteSong again with the same fragment and id.
 */
package app.ui.fragments.detail;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.support.v4.media.session.MediaControllerCompat;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;

import com.google.android.material.snackbar.Snackbar;

import app.ui.util.ViewUtilsKt;
import app.model.SongInfo;
import app.ui.viewmodel.FavoriteViewModel;
import app.ui.viewmodel.SongViewModel;

import eu.priberen.qmusics.R;

import timber.log.Timber;

public final class DeleteItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final SongMenuFragment fragment;
    public final long songId;

    public DeleteItemAction(SongMenuFragment songMenuFragment, long songId) {
        super(0);
        this.fragment = songMenuFragment;
        this.songId = songId;
    }

    @Override
    public Unit invoke() {
        // Boxed once, so the same Long goes into the log line, the id array and the session
        // bundle.
        Long id = Long.valueOf(this.songId);
        Timber.d("BaseFragment.deleteItem " + id);
        SongViewModel queueViewModel = (SongViewModel) this.fragment.queueViewModel.getValue();
        long[] ids = {id.longValue()};
        Intrinsics.checkNotNullParameter(ids, "ids");
        // Any count above zero is treated as success. Only then does the favorite removal run.
        int deleted = queueViewModel.songsRepository.deleteTracks(ids);
        // requireActivity throws if the fragment is no longer attached, so this action must run
        // while it is.
        ConstraintLayout mainContainer = (ConstraintLayout) this.fragment.requireActivity().findViewById(R.id.main_container);
        if (deleted > 0) {
            ((FavoriteViewModel) this.fragment.songListViewModel.getValue()).repository.removeSong(this.fragment.favoriteGroupId, id.longValue());
            String deleteMessage = this.fragment.getString(R.string.deleted_ok);
            Intrinsics.checkNotNullExpressionValue(deleteMessage, "getString(R.string.deleted_ok)");
            ViewUtilsKt.showSnackbar(mainContainer,
                    "com.androidstore.sound.SUCCESS", deleteMessage, Snackbar.LENGTH_SHORT, R.drawable.ic_alert, null, null);
            ((SongViewModel) this.fragment.queueViewModel.getValue()).refresh();
            SongInfo songInfo = this.fragment.getSongDetailViewModel().getSongInfoLive().getValue();
            // Without current song info, neither the skip nor the session action is sent, though
            // the deletion and refresh have already happened.
            if (songInfo != null) {
                // skipToNext() is issued only when the deleted song is the one currently shown.
                if (songInfo.id == id.longValue()) {
                    MediaControllerCompat.TransportControls transportControls = this.fragment.getPlayerViewModel().getTransportControls();
                    if (transportControls != null) {
                        transportControls.skipToNext();
                    }
                }
                // This runs whenever song info exists, whether or not the deleted song is the
                // current one, and passes the id under song_key.
                MediaControllerCompat.TransportControls transportControls2 = this.fragment.getPlayerViewModel().getTransportControls();
                if (transportControls2 != null) {
                    transportControls2.sendCustomAction("action_remove_song", BundleKt.bundleOf(
                            new Pair[]{new Pair<>("song_key", id)}
                    ));
                }
            }
        } else {
            String deleteMessage = this.fragment.getString(R.string.deleted_err);
            Intrinsics.checkNotNullExpressionValue(deleteMessage, "getString(R.string.deleted_err)");
            // The retry button goes through DeleteItemClickListener to SongMenuFragment.deleteSong
            // rather than calling invoke again directly.
            ViewUtilsKt.showSnackbar(mainContainer,
                    "com.androidstore.sound.ERROR",
                    deleteMessage,
                    Snackbar.LENGTH_SHORT,
                    R.drawable.ic_alert,
                    this.fragment.getString(R.string.retry),
                    new DeleteItemClickListener(this));
        }
        return Unit.INSTANCE;
    }
}
