/*
 * Shows a system notification for each incoming Firebase Cloud Messaging message that carries a
 * notification payload. onMessageReceived skips data-only messages and passes the title and body
 * to sendNotification. sendNotification builds a notification with the default sound that opens
 * MainActivity when tapped and is dismissed after the tap.
 */
package com.evlavia.internetaccess.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evlavia.internetaccess.MainActivity;
import com.evlavia.internetaccess.R;

public class PushNotificationService extends FirebaseMessagingService
{
    private void sendNotification(String messageBody, String messageTitle)
    {
        Intent intent = new Intent(this, MainActivity.class);
        // If MainActivity is already in the task, the activities above it are finished rather than
        // left on the stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "fcm_default_channel").setSmallIcon(R.drawable.logo).setContentTitle(messageTitle).setContentText(messageBody).setAutoCancel(true).setSound(defaultSoundUri).setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel whose id already exists does not add a second channel, so repeating
        // this on every message is acceptable. The channel must exist before notify on Android 8
        // and later.
        NotificationChannel channel = new NotificationChannel("fcm_default_channel", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);

        notificationManager.createNotificationChannel(channel);
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another one.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // Data-only messages carry no notification payload
        if (remoteMessage.getNotification() != null)
        {
            // Title or body may be null if the payload omits them, and they are passed through
            // unchanged.
            sendNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
        }
    }
}
