/*
 * Handles incoming Firebase Cloud Messaging messages by turning the "title" and "body" data fields
 * into a system notification that opens the body as a URI when tapped. Each notification gets a
 * random id, so several can be shown side by side, and on Android O and later the "Default"
 * channel is created before posting. Static helpers look up this app's launcher activity and
 * broadcast a badge-count update naming it. A static listener slot lets other code register for
 * message events through an instance setter.
 */
package com.beldevio.android.appexe.apphavells.p1.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.beldevio.android.appexe.apphavells.p1.R;

import java.util.List;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyGcmListenerService";
    /**
     * Static, so a listener set through any instance is seen by every instance of the service.
     */
    public static NotificationListener notificationListener ;
    /**
     * Overwritten on each sendNotification call; it only carries the default notification sound
     * into the builder.
     */
    private Uri defaultSoundUri;
    private String stringCat;
    /**
     * Re-fetched from the system service on every notification rather than cached once.
     */
    private NotificationManager notificationManager;
    public static final String NOTIFICATION_CHANNEL_ID = "Default";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            Log.d(TAG, "From: " + remoteMessage.getFrom());
            Log.e(TAG, "ProfileResp Payload: " + remoteMessage.getData().toString());
            // The inner catch covers a missing "title" or "body" key: Map.get returns null and the
            // toString call throws, so the message is logged and no notification is shown.
            try {
                sendNotification(remoteMessage.getData().get("title").toString(), remoteMessage.getData().get("body").toString());
            }
            catch (Exception ex) {
                Log.e(TAG, "Exception: " + ex.getMessage());
            }
        }
        catch (NullPointerException ex) {
            Log.e(TAG, "Exception: " +ex.getMessage());
        }
        catch (Exception ex) {
            Log.e(TAG, "Exception: " + ex.getMessage());
        }
    }

    /**
     * Builds and posts one notification; messageBody is used both as the visible text and as the
     * URI that the tap opens.
     */
    private void sendNotification(String messageTitle,String messageBody) {

        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Tapping the notification fires ACTION_VIEW on the body text parsed as a URI, so a body
        // such as a web link opens in a matching app.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(messageBody));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets the pending intent fire only once, and request code 0 is shared by
        // every notification built here.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT);

        Random random =new Random();
        // The id is drawn from 0 to 59999, so each new notification normally appears separately
        // instead of replacing the previous one; two equal draws would replace each other.
        int int_random = random.nextInt(60000) ;

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.mipmap.logohavells)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.mipmap.logohavells))
                .setSound(defaultSoundUri)
                .setContentIntent(resultPendingIntent);

        // Channels exist only from API 26; the channel must exist before notify on those versions,
        // and creating it again with the same id on later calls is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Default channel",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        notificationManager.notify(int_random, mBuilder.build() );
    }
    /**
     * Writes the static field, so the listener replaces any earlier one for all instances.
     */
    public void setOnNotificationListner(NotificationListener notify){
        this.notificationListener =notify ;
    }

    /**
     * Alternative builder that reads the "title" and "message" data keys, shows the app name as
     * the title and puts the data title as a small heading above the message in expanded text;
     * String.valueOf turns a missing key into the text "null".
     */
    private  void recieveNotification(RemoteMessage remoteMessage){
        notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Default channel",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        Random random =new Random();
        int int_random = random.nextInt(60000) ;



        Uri defaultSoundUri;
        defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_havells)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(remoteMessage.getData().get("message"))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml("<h6>"+String.valueOf(remoteMessage.getData().get("title")).trim()+"</h6>"+String.valueOf(remoteMessage.getData().get("message")).trim())))
                .setAutoCancel(true)
                .setSound(defaultSoundUri);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(int_random, notificationBuilder.build());

    }

    /**
     * Callback for code that wants to hear about message counts; the count is passed as a string.
     */
    public interface NotificationListener {
        public void onNotificationreceived(String messagecount);
    }

    /**
     * Sends the launcher badge broadcast with the count, this package name and the launcher
     * activity class; if no launcher activity is found, it logs and sends nothing.
     */
    public static void setBadge(Context context, int count) {
        String launcherClassName = getLauncherClassName(context);
        if (launcherClassName == null) {
            Log.e("classname","null");
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcherClassName);
        context.sendBroadcast(intent);
    }

    /**
     * Asks the package manager for every MAIN/LAUNCHER activity and returns the class name of the
     * first one whose package matches this app's (ignoring case), or null when none matches.
     */
    public static String getLauncherClassName(Context context) {
        PackageManager pm = context.getPackageManager();

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
            if (pkgName.equalsIgnoreCase(context.getPackageName())) {
                String className = resolveInfo.activityInfo.name;
                return className;
            }
        }
        return null;
    }
}
