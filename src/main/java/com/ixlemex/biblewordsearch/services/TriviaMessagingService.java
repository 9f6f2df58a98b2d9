/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived reads the
 * "type" entry of the data map and hands the remaining fields to one of three builders: an app
 * invite that opens a link, a banner that can carry a large picture, or a plain notification. Each
 * builder downloads any remote images on the calling thread through downloadBitmap, fills the
 * shared notificationBuilder field and posts the result under notification id 0, so a newer
 * notification replaces the one already shown. Tapping a banner or plain notification opens
 * LoadingActivity, while tapping an invite opens its link.
 */
package com.ixlemex.biblewordsearch.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.activities.LoadingActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class TriviaMessagingService extends FirebaseMessagingService {

    /**
     * The default notification sound, played by all three notification layouts.
     */
    private Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    /**
     * Replaced with a fresh builder at the start of each show method, so it only ever holds the
     * notification currently being built.
     */
    NotificationCompat.Builder notificationBuilder;

    // Returns null if the image could not be fetched.
    public static Bitmap downloadBitmap(String url) {
        // Blocks until the response is read. A response that BitmapFactory cannot decode also
        // yields null, so callers cannot tell a bad image from a network failure.
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            InputStream input = urlConnection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            input.close();
            urlConnection.disconnect();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * ACTION_VIEW with the link as data lets the system choose whichever installed app handles
     * that URI. NO_HISTORY keeps the opened activity out of the back stack once the user leaves
     * it.
     */
    private Intent createViewIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        return intent;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A message without a "type" entry posts nothing. Any type other than the two named ones,
        // including unknown values, falls through to the plain notification.
        String messageType = remoteMessage.getData().get("type");
        if (messageType != null) {
            // An invite needs a title, message and url. Its icon and image are optional and are
            // passed on as null when absent.
            if (messageType.equals("APP_INVITE")) {
                String link = remoteMessage.getData().get("url");
                String message = remoteMessage.getData().get("message");
                String title = remoteMessage.getData().get("title");
                String icon = remoteMessage.getData().get("icon");
                String banner = remoteMessage.getData().get("image");
                if (title != null && message != null && link != null) {
                    showAppInviteNotification(icon, title, message, link, banner);
                }
            } else if (messageType.equals("APP_BANNER")) {
                String message = remoteMessage.getData().get("message");
                String title = remoteMessage.getData().get("title");
                String icon = remoteMessage.getData().get("icon");
                String banner = remoteMessage.getData().get("image");
                if (title != null && message != null) {
                    showBannerNotification(icon, title, message, banner);
                }

            } else {
                // The plain layout reads no "image" or "url" entries, even if the message carries
                // them.
                String message = remoteMessage.getData().get("message");
                String title = remoteMessage.getData().get("title");
                String icon = remoteMessage.getData().get("icon");

                if (title != null && message != null) {
                    showNotification(icon, title, message);
                }
            }
        }
    }

    /**
     * Adds nothing beyond the inherited start-up.
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }


    /**
     * With SINGLE_TOP and CLEAR_TOP, an instance of the target activity that is already running is
     * brought forward and the activities above it are closed, rather than a second copy being
     * stacked.
     */
    private Intent createLaunchIntent(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    private void showNotification(String icon, String title, String message) {

        // FLAG_ONE_SHOT lets this PendingIntent fire only once. Tapping the notification consumes
        // it.
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                0,
                createLaunchIntent(LoadingActivity.class),
                PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager;
        notificationBuilder = new NotificationCompat.Builder(this);
        // The bundled small icon is always set. When an icon URL is given, it becomes the large
        // icon, and a failed download passes null as the large icon.
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_icon);
        if(icon!=null){
            Bitmap iconBM = downloadBitmap(icon);
            notificationBuilder.setLargeIcon(iconBM);
        }
        notificationBuilder.setContentTitle(title)
                .setAutoCancel(true)
                .setContentText(message)
                .setSound(ringtoneUri)
                .setContentIntent(contentIntent);
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is shared by all three layouts, so posting here replaces any banner or invite
        // notification still showing.
        notificationManager.notify(0, notificationBuilder.build());
        Log.d("FCM Service", "Send Notification");
    }

    /**
     * When the image downloads, the message becomes the BigPictureStyle summary and no content
     * text is set. Otherwise the message is plain content text.
     */
    private void showBannerNotification(String icon, String title, String message, String banner) {

        PendingIntent contentIntent = PendingIntent.getActivity(this,
                0,
                createLaunchIntent(LoadingActivity.class),
                PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager;
        notificationBuilder = new NotificationCompat.Builder(this);

        // The bundled small icon is always set; a downloaded icon is added as the large icon.
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_icon);
        if (icon != null) {
            Bitmap iconBM = downloadBitmap(icon);
            if (iconBM != null) {
                notificationBuilder.setLargeIcon(iconBM);
            }
        }
        // Example: an image URL that returns a non-image body gives bannerBM == null, so the else
        // branch shows the message as ordinary content text.
        if (banner != null) {
            Bitmap bannerBM = downloadBitmap(banner);
            if (bannerBM != null) {
                NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle()
                        .bigPicture(bannerBM)
                        .setSummaryText(message);
                notificationBuilder.setStyle(s);
            } else {
                notificationBuilder.setContentText(message);
            }
        } else {
            notificationBuilder.setContentText(message);
        }

        // The title, auto-cancel on tap, sound and tap action are applied here, after the
        // layout-specific parts above, the same way in every layout.
        notificationBuilder.setContentTitle(title)
                .setAutoCancel(true)
                .setSound(ringtoneUri)
                .setContentIntent(contentIntent);
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notificationBuilder.build());
        Log.d("FCM Service", "Send Banner Notification");
    }

    /**
     * Unlike the other two layouts, tapping this notification opens the invite link through
     * createViewIntent rather than launching LoadingActivity.
     */
    private void showAppInviteNotification(String icon, String title, String message, String link, String banner) {
        Log.d("FCM Service", "Notification of App Invite");
        PendingIntent contentIntent = PendingIntent.getActivity(this,
                0,
                createViewIntent(link),
                PendingIntent.FLAG_ONE_SHOT);
        NotificationManager notificationManager;
        notificationBuilder = new NotificationCompat.Builder(this);
        Bitmap iconBM = downloadBitmap(icon);

        // The image fallback follows the same rules as the banner layout: message as summary text
        // with a picture, plain content text without one.
        if(banner!=null) {
            Bitmap bannerBM = downloadBitmap(banner);
            if(bannerBM!=null) {
                NotificationCompat.BigPictureStyle s = new NotificationCompat.BigPictureStyle()
                        .bigPicture(bannerBM)
                        .setSummaryText(message);
                notificationBuilder.setStyle(s);
            }else{
                notificationBuilder.setContentText(message);
            }
        } else {
            notificationBuilder.setContentText(message);
        }
        // All three branches set the same small icon. Only a successfully downloaded icon also
        // adds a large icon.
        if(icon!=null){
            if (iconBM != null) {
                // As in the other layouts, the small icon is set alongside a downloaded large
                // icon.
                notificationBuilder.setLargeIcon(iconBM);
                notificationBuilder.setSmallIcon(R.drawable.ic_stat_icon);
            } else {
                notificationBuilder.setSmallIcon(R.drawable.ic_stat_icon);
            }
        }else{
            notificationBuilder.setSmallIcon(R.drawable.ic_stat_icon);
        }

        notificationBuilder.setContentTitle(title)
                .setAutoCancel(true)
                .setSound(ringtoneUri)
                .setContentIntent(contentIntent);
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted under the same id 0, so this invite replaces whatever notification this service
        // showed last.
        notificationManager.notify(0, notificationBuilder.build());
        Log.d("FCM Service", "Send App Invite");
    }
}
