/*
 * Posts, clears and checks local system notifications. showNotify honours the app's own push
 * toggle kept in preferences and creates or refreshes a notification channel on Android O and
 * later. It then wraps the route Intent in a PendingIntent and posts a notification with a fresh
 * id each time. The other helpers read the two preference toggles or the system permission state,
 * or open the system notification settings.
 */
package com.ralvovel.functionx.cloudmessag;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ralvovel.common.utils.PreferencesUtil;
import com.ralvovel.functionx.FunctionxApp;
import com.ralvovel.functionx.R;

public class NotificationUtils {

    /**
     * Returns without posting when the "push_message_open" preference is false, whatever the
     * system-level permission checked by isNotificationEnabled says.
     */
    public static void showNotify(Context context, Intent itRouter, String title, String body) {
        if (!isNotificationShow()) {
            return;
        }
        //Setting up Notification channels for android O and above
        String channelId = "com.ralvovel.functionx";
        String channelName = "functionx";
        String channel_description = context.getString(R.string.default_channel);
        //播放默认提示音
        Uri mUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager mNotificationManager =
                (NotificationManager) FunctionxApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel again with the same id keeps the
        // user's existing sound, light and vibration settings, so changes to these values reach
        // only devices where the channel does not exist yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel androidChannel =
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            androidChannel.setDescription(channel_description);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            androidChannel.enableLights(true);
            androidChannel.setLightColor(Color.RED);
            androidChannel.setShowBadge(true);
            androidChannel.enableVibration(true);
            androidChannel.setVibrationPattern(new long[]{10, 20, 10});
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();
            androidChannel.setSound(mUri, attributes);


            assert mNotificationManager != null;
            mNotificationManager.createNotificationChannel(androidChannel);

        }
        // Math.random is in [0,1), so m runs from 1 to 9998 and is never negative; a different
        // request code on each call stops PendingIntents that differ only in extras from being
        // merged.
        int m = (int) ((Math.random() * (9999 - 1)) + 1);
        int notificationId = Math.abs(m);
        PendingIntent pendingIntent;
        // From Android 12 a PendingIntent must state its mutability, so FLAG_MUTABLE is used there
        // and FLAG_ONE_SHOT on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, notificationId, itRouter, PendingIntent.FLAG_MUTABLE);

        } else {
            pendingIntent = PendingIntent.getActivity(context, notificationId, itRouter, PendingIntent.FLAG_ONE_SHOT);

        }

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, channelId);
        // From O, the channel's IMPORTANCE_DEFAULT governs presentation and this priority is
        // ignored; below O, the LOW priority applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        } else {
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_LOW);

        }
        notificationBuilder.setSmallIcon(R.drawable.push_logo);
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        if (title != null) {
            notificationBuilder.setContentTitle(title);
        }
        notificationBuilder.setContentText(body);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(mUri);
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setContentIntent(pendingIntent);

        // The current time in milliseconds, cast down to int, serves as the notification id, so
        // notifications posted in different milliseconds stay side by side instead of replacing
        // each other.
        int requestCode = (int) System.currentTimeMillis();

        assert mNotificationManager != null;
        mNotificationManager.notify(requestCode, notificationBuilder.build());

    }

    /**
     * Cancels every notification this app has posted; any exception from the manager is printed
     * and swallowed.
     */
    public static void clear() {
        NotificationManager mNotificationManager =
                (NotificationManager) FunctionxApp.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager != null) {
            //取消所有通知,再是取消对应标识的通知使用cancel(）
            try {
                mNotificationManager.cancelAll();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Reports whether the user allows notifications for the app at system level, separately from
     * the in-app toggles.
     */
    public static boolean isNotificationEnabled(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        return manager.areNotificationsEnabled();
    }

    /**
     * Opens the system notification settings on API 26 and later, or the app details screen on
     * older versions, for the fixed package name given here.
     */
    public static void goSetting() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 26){
            //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, "com.ralvovel.functionxBeta");
        }else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", "com.ralvovel.functionxBeta", null));
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        FunctionxApp.getContext().startActivity(intent);
    }

    public static boolean isNotificationShow(){
        return  PreferencesUtil.getBooleanData(FunctionxApp.getContext(),"push_message_open");
    }
    /**
     * Reads a second preference toggle, "push_message_open_system", which showNotify does not
     * consult.
     */
    public static boolean isSystemNotificationShow(){
        return  PreferencesUtil.getBooleanData(FunctionxApp.getContext(),"push_message_open_system");
    }
}
