/*
 * Builds the playback notification from a session each time createNotification runs, reading the
 * title, artist and playing state through the session's controller. A notification therefore shows
 * the session only as it was at that call. Every tap target is a media-button PendingIntent, so
 * taps come back as media-button events. attachSession only stores the session in mediaSession;
 * createNotification works on the session passed to it.
 */
package app.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import eu.priberen.qmusics.R;

/**
 * The media-style playback notification: the current song of the session with previous,
 * play/pause and next buttons, which reach the session as media buttons. On O and later it posts
 * to its own channel, made on first use.
 */
public final class NotificationHelper implements MediaNotificationProvider {
    /**
     * The channel is looked up, created and posted to under this id; a different id would make a
     * second channel on O and later.
     */
    public static final String CHANNEL_ID = "playback";
    public final Application application;
    public final NotificationManager notificationManager;
    public MediaSessionCompat mediaSession;

    public NotificationHelper(Application application, NotificationManager notificationManager) {
        this.application = application;
        this.notificationManager = notificationManager;
    }

    @Override
    public void attachSession(MediaSessionCompat mediaSessionCompat) {
        this.mediaSession = mediaSessionCompat;
    }

    @Override
    public Notification createNotification(MediaSessionCompat mediaSessionCompat) {
        // The lookup keeps the channel from being recreated for each notification. Below O there
        // are no channels, and the builder does not use the id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    application.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        MediaControllerCompat controller = mediaSessionCompat.getController();
        MediaMetadataCompat metadata = controller.getMetadata();
        PlaybackStateCompat state = controller.getPlaybackState();
        // A null state counts as paused, so the play icon shows.
        boolean playing = state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING;
        // setOnlyAlertOnce keeps repeated rebuilds from alerting again, and swiping the
        // notification away sends ACTION_STOP. The compact-view indices 0, 1, 2 refer to the
        // actions in the order added (previous, play/pause, next), so reordering the addAction
        // calls changes which buttons show.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(application, PlaybackStateCompat.ACTION_STOP))
                .addAction(android.R.drawable.ic_media_previous, application.getString(R.string.previous),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(application, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play, application.getString(R.string.play_pause),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(application, PlaybackStateCompat.ACTION_PLAY_PAUSE))
                .addAction(android.R.drawable.ic_media_next, application.getString(R.string.next),
                        MediaButtonReceiver.buildMediaButtonPendingIntent(application, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(mediaSessionCompat.getSessionToken())
                        .setShowActionsInCompactView(0, 1, 2));
        // Without metadata the notification has no title or text.
        if (metadata != null) {
            builder.setContentTitle(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE))
                    .setContentText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
        }
        return builder.build();
    }
}
