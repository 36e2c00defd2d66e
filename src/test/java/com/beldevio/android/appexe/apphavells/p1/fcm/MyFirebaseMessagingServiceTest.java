/*
 * Drives the app's messaging service and instance-id service directly under Robolectric, with no
 * real push delivery. The first test builds a RemoteMessage from a Bundle, hands it to
 * onMessageReceived and inspects what the shadow NotificationManager recorded. The second starts
 * the app's providers, sets up the instance-id service, refreshes its token and counts the log
 * entries under one tag.
 */
package com.beldevio.android.appexe.apphavells.p1.fcm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** A push message handed to the app's messaging service is posted as a notification that opens the body's URL; a token refresh runs. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void messagePostsNotificationOnDefaultChannel() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        // The Bundle entries become the message data. The title and body end up as the
        // notification's title and text, and the body is also the link a tap opens.
        data.putString("from", "/topics/all");
        data.putString("title", "New scheme");
        data.putString("body", "http://127.0.0.1/schemes/7");
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Exactly one notification, so a single message is posted once.
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Default", notification.getChannelId());
        assertEquals("New scheme", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("http://127.0.0.1/schemes/7", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The PendingIntent shadow hands back the Intent it was built from; a view action on the
        // body's URI means a tap opens that link.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        assertEquals(Uri.parse("http://127.0.0.1/schemes/7"), tap.getData());
    }

    @Test
    public void tokenRefreshRunsToItsLog() throws Exception {
        // Run before the service is built and refreshed, so the refresh has the providers it
        // reaches for.
        AppHost.startProviders();
        Robolectric.setupService(MyAndroidFirebaseInstanceIdService.class).onTokenRefresh();
        // One entry under that tag: the refresh logs once and reaches its end without throwing.
        assertEquals(1, ShadowLog.getLogsForTag("MyAndroidFCMIIDService").size());
    }
}
