/*
 * Contract for attaching a media session and building its notification; Koin resolves it to the
 * single NotificationHelper.
 */
package app.notification;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

public interface MediaNotificationProvider {
    void attachSession(MediaSessionCompat mediaSessionCompat);

    Notification createNotification(MediaSessionCompat mediaSessionCompat);
}
