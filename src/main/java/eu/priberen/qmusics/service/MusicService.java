/*
 * Runs the media session inside a browser service. On creation it takes the session controller,
 * notification builder, notification manager and track source from Koin, wires the session's
 * callback and token, and then connects. Playback changes reported by the controller drive the
 * foreground state and the notification. Media button intents from the notification go to the
 * session, and every browse request receives the full sorted song list.
 */
package eu.priberen.qmusics.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;
import androidx.media.session.MediaButtonReceiver;

import java.util.ArrayList;
import java.util.List;

import app.dao.TrackSource;
import app.media.callback.MediaSessionCallback;
import app.model.Song;
import app.notification.MediaNotificationProvider;
import app.player.MediaSessionController;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.scope.Scope;

/**
 * The media browser service: holds the MediaSessionController's session with its callback, keeps
 * the playback notification up while a song is loaded (in the foreground while it plays), and
 * lists the songs to browsers.
 */
public class MusicService extends MediaBrowserServiceCompat {
    public static final String ROOT_ID = "root";
    public static final int NOTIFICATION_ID = 1;
    public MediaSessionController controller;
    private MediaNotificationProvider notifications;
    private NotificationManager notificationManager;
    private TrackSource trackSource;

    @Override
    public void onCreate() {
        super.onCreate();
        Scope koin = ComponentCallbackExtKt.getKoin(this).getRootScope();
        controller = koin.get(Reflection.getOrCreateKotlinClass(MediaSessionController.class), null, null);
        notifications = koin.get(Reflection.getOrCreateKotlinClass(MediaNotificationProvider.class), null, null);
        notificationManager = koin.get(Reflection.getOrCreateKotlinClass(NotificationManager.class), null, null);
        trackSource = koin.get(Reflection.getOrCreateKotlinClass(TrackSource.class), null, null);
        MediaSessionCompat session = controller.getMediaSession();
        // The callback is set before the token is published, so a browser that connects at once
        // finds its transport controls answered.
        session.setCallback(new MediaSessionCallback(controller));
        // A browser service accepts its session token once; connecting clients receive it from
        // here.
        setSessionToken(session.getSessionToken());
        notifications.attachSession(session);
        // Playing keeps the service in the foreground under the notification, and stopped removes
        // the notification with it. Paused leaves the foreground but posts the notification again
        // under the same id, so it stays up.
        controller.setOnStateChanged((controller, playing, stopped) -> {
            Notification notification = notifications.createNotification(session);
            if (playing) {
                startForeground(NOTIFICATION_ID, notification);
            } else if (stopped) {
                stopForeground(true);
            } else {
                stopForeground(false);
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
            return Unit.INSTANCE;
        });
        // Connecting after the listener is set lets the first state changes reach it.
        controller.connect();
    }

    // The notification's buttons come as media buttons.
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MediaButtonReceiver.handleIntent(controller.getMediaSession(), intent);
        // Not sticky: if the system kills the service, it is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // The controller is released before the base service tears down.
        controller.disconnect();
        super.onDestroy();
    }

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // Every client gets the same root, with no extras and no check of its package.
        return new BrowserRoot(ROOT_ID, null);
    }

    // The root holds the songs, in the songs tab's order.
    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // parentId is not read, so any id a browser asks for yields the whole list, sent at once
        // during this call.
        List<MediaBrowserCompat.MediaItem> items = new ArrayList<>();
        for (Song song : trackSource.getSortedTracks()) {
            items.add(song.toMediaItem());
        }
        result.sendResult(items);
    }
}
