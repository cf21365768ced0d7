/*
 * Turns each incoming Firebase Cloud Messaging message that has a notification block into a local
 * system notification. onMessageReceived takes the title and body from that block and hands them,
 * with the message's data map, to sendNotification. sendNotification builds a notification with
 * the app icon, the default sound, vibration and lights, and a tap action that opens
 * TasksActivity. The payload's "data_id" entry is used both as the PendingIntent request code and
 * as the notification id, so a later message with the same data_id replaces the earlier
 * notification, while a different id adds a new one.
 */
package com.elsavex.account.gsm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.tasks.TasksActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class FcmMessagingService extends FirebaseMessagingService
{
    public FcmMessagingService()
    {
    }

    @Override
    public void onMessageReceived(RemoteMessage message)
    {
        super.onMessageReceived(message);

        // A data-only message (no notification block) carries no title or body, so nothing is shown.
        RemoteMessage.Notification notification = message.getNotification();
        if (notification == null)
        {
            return;
        }
        notification.getClickAction();

        Map<String, String> data = message.getData();
        String title = notification.getTitle();
        String text = notification.getBody();
        sendNotification(title, text, data);
    }

    private void sendNotification(String title, String msg, Map<String, String> data)
    {
        Bitmap picture = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        // The "data_id" payload value is converted by Config.toInt, and that one number is used as
        // the request code and as the notification id below.
        int data_id = Config.toInt(data.get("data_id"));

        Intent intent;
        intent = new Intent(this, TasksActivity.class);
        // If TasksActivity is already in the task, CLEAR_TOP removes the activities above it and
        // brings it forward instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = null;
        // FLAG_ONE_SHOT lets this pending intent fire only once, and the data_id request code
        // keeps pending intents for different ids apart.
        pendingIntent = PendingIntent.getActivity(this, data_id, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                .setContentTitle(title)
                .setContentText(msg)
                .setAutoCancel(true)
                .setSound(alarmSound)
                .setContentIntent(pendingIntent)
                .setContentInfo(title)
                .setLargeIcon(picture)
                .setSmallIcon(R.mipmap.ic_launcher);

        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        // The ARGB colour is opaque yellow; the light is on for 1000 ms and off for 300 ms.
        notificationBuilder.setLights(0xffffff00, 1000, 300);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting under data_id replaces any notification already shown with the same id.
        notificationManager.notify(data_id, notificationBuilder.build());
    }
}
