/*
 * Registers a notification channel with the given id, name and description. The channel uses
 * default importance and the default notification sound with default audio attributes, and shows
 * badges. Lights and vibration are off. Below API 26 it returns at once, since channels exist only
 * from that level on.
 */
package app.misc2;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import android.app.NotificationManager;

public final class NotificationChannelHelper {
    public static void createNotificationChannel(Context context, String channelId, String channelName, String channelDescription) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 26) {
            return;
        }
        Uri uri = Settings.System.DEFAULT_NOTIFICATION_URI;
        AudioAttributes audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
        // Fetched before the level checks; it is used only on API 26 and above.
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = null;
        if (sdkInt >= 26) {
            // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
            channel = new NotificationChannel(channelId, channelName, 3);
            channel.setDescription(channelDescription);
            channel.setGroup(null);
            channel.setShowBadge(true);
            channel.setSound(uri, audioAttributes);
            channel.enableLights(false);
            channel.setLightColor(0);
            channel.setVibrationPattern(null);
            channel.enableVibration(false);
        }
        if (sdkInt >= 26) {
            // Creating a channel whose id already exists does not reset the sound, light or
            // vibration settings it already has.
            notificationManager.createNotificationChannel(channel);
        }
    }
}
