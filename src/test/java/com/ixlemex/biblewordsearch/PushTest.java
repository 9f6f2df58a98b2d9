/*
 * Feeds data-only RemoteMessages straight into TriviaMessagingService and inspects what
 * NotificationManager then holds. A JDK HttpServer on a loopback port, started before and stopped
 * after each test, serves the app's own logo.png at /image.png; any other path, such as
 * /missing.png, gets the server's not-found reply, which stands for a failed download. receive
 * builds the message from key-value pairs, checks that the manifest routes the messaging event to
 * this service alone, delivers it and returns the posted notifications. The tests cover invites,
 * banners and other types, and messages that must post nothing.
 */
package com.ixlemex.biblewordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.ixlemex.biblewordsearch.activities.LoadingActivity;
import com.ixlemex.biblewordsearch.services.TriviaMessagingService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Push messages become notifications; their pictures come over HTTP from a loopback server. */
public class PushTest extends AppTestCase {
    /**
     * Image server for icon and picture URLs; base is its http prefix with the port it was given.
     */
    private HttpServer images;
    private String base;

    @Before
    public void serveImages() throws Exception {
        // Path is relative to the directory the tests run in.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/logo.png"));
        // Port 0 lets the system pick a free port; backlog 0 takes the system default.
        images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/image.png", exchange -> {
            // The length sent is the byte count, so the client reads exactly the PNG.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        images.start();
        base = "http://127.0.0.1:" + images.getAddress().getPort();
    }

    @After
    public void stopImages() {
        // 0 means stop without waiting for open exchanges.
        images.stop(0);
    }

    /** Hands the message to the one service that takes MESSAGING_EVENT, as the messaging host does. */
    private static List<Notification> receive(String... pairs) {
        // Arguments alternate key and value, so ("type", "NEWS", "title", "Hello") becomes
        // {type=NEWS, title=Hello}; an odd count throws on the missing last value.
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            data.put(pairs[i], pairs[i + 1]);
        }
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the event against the manifest, so the test fails if no service, or more than
        // one, takes it.
        List<ResolveInfo> handlers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentServices(event, 0);
        assertEquals(1, handlers.size());
        assertEquals(TriviaMessagingService.class.getName(), handlers.get(0).serviceInfo.name);
        // The service is only created; onMessageReceived is then called directly with the map as
        // message data.
        TriviaMessagingService service = Robolectric.buildService(TriviaMessagingService.class, event).create().get();
        service.onMessageReceived(new RemoteMessage(data));
        List<Notification> shown = shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        for (Notification notification : shown) {
            // Android refuses a notification without a small icon
            assertNotNull(notification.getSmallIcon());
        }
        return shown;
    }

    /**
     * contentIntent is a PendingIntent; its shadow returns the intent it wraps, which is what a
     * tap would send.
     */
    private static Intent tapIntent(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void appInviteOpensItsUrl() {
        // An invite carries a url; its icon downloads, and a tap opens the url as ACTION_VIEW.
        List<Notification> shown = receive("type", "APP_INVITE", "title", "New app", "message", "Try it",
                "url", "market://details?id=a.b", "icon", base + "/image.png");
        assertEquals(1, shown.size());
        Notification notification = shown.get(0);
        assertEquals("New app", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try it", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.getLargeIcon());
        assertEquals(Intent.ACTION_VIEW, tapIntent(notification).getAction());
        assertEquals("market://details?id=a.b", tapIntent(notification).getDataString());
    }

    @Test
    public void bannerShowsItsPictureWhenItDownloadsAndPlainTextWhenNot() {
        // When the image downloads, the banner shows it as its picture and puts the message in the
        // summary text.
        Notification banner = receive("type", "APP_BANNER", "title", "News", "message", "Read on",
                "image", base + "/image.png", "icon", base + "/image.png").get(0);
        assertNotNull(banner.extras.get(Notification.EXTRA_PICTURE));
        assertNotNull(banner.getLargeIcon());
        assertEquals("Read on", banner.extras.getString(Notification.EXTRA_SUMMARY_TEXT));

        // When the image download fails, the banner still posts, with the message as plain text
        // and no picture.
        Notification plain = receive("type", "APP_BANNER", "title", "News", "message", "Read on",
                "image", base + "/missing.png").get(0);
        assertNull(plain.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("Read on", plain.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void otherTypesOpenTheApp() {
        // Any other type opens LoadingActivity on tap.
        Notification notification = receive("type", "NEWS", "title", "Hello", "message", "Play today").get(0);
        assertEquals(LoadingActivity.class.getName(), tapIntent(notification).getComponent().getClassName());

        assertNotNull(receive("type", "NEWS", "title", "Hello", "message", "Play today",
                "icon", base + "/image.png").get(0).getLargeIcon());
        // A failed icon download still posts the notification, without a large icon.
        assertNull(receive("type", "NEWS", "title", "Hello", "message", "Play today",
                "icon", base + "/missing.png").get(0).getLargeIcon());
    }

    @Test
    public void messagesWithoutTypeOrRequiredFieldsShowNothing() {
        // No type posts nothing; an invite without url posts nothing; a banner with only a title
        // posts nothing.
        assertTrue(receive("title", "Hello", "message", "Play today").isEmpty());
        assertTrue(receive("type", "APP_INVITE", "title", "New app", "message", "Try it").isEmpty());
        assertTrue(receive("type", "APP_BANNER", "title", "News").isEmpty());
    }
}
