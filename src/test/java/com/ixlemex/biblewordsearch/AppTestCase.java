package com.ixlemex.biblewordsearch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.ixlemex.biblewordsearch.adapters.SoundManager;
import com.ixlemex.biblewordsearch.e.AppPreferences;
import com.ixlemex.biblewordsearch.e.NetworkChecker;
import com.ixlemex.biblewordsearch.e.ResourceReader;
import com.ixlemex.biblewordsearch.helpers.MusicHelper;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;

import gameserver.GameServer;

/**
 * Runs each test in a fresh app: the app's singletons outlive Robolectric's application, so they
 * are dropped after each test. Helpers point the settings at the game's server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {
    /**
     * Set by startServer. Tests that never start a server leave it null, which tearDown checks.
     */
    protected GameServer server;

    @After
    public void tearDownApp() throws Exception {
        // The server is stopped first. Then each listed class's static "instance" is nulled, so
        // the next getInstance builds anew for the next test's application.
        if (server != null) {
            server.stop();
        }
        for (Class<?> type : new Class<?>[] {AppPreferences.class, ResourceReader.class,
                NetworkChecker.class, SoundManager.class, MusicHelper.class}) {
            // Each listed class must keep a static field named exactly "instance", or this throws
            // NoSuchFieldException.
            java.lang.reflect.Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Starts the server stand-in and points "api_url" and the connectivity check at it. */
    protected GameServer startServer() throws IOException {
        server = new GameServer(GameServer.WORD_FILE);
        // Set before the app starts, so its first sync and connectivity check both reach the
        // server.
        AppPreferences.getInstance().putString("api_url", server.url());
        AppPreferences.getInstance().putString("network_check_host", server.host());
        AppPreferences.getInstance().putInt("network_check_port", server.port());
        return server;
    }

    /** Points the server and the connectivity check at a loopback port where nothing listens. */
    protected static void goOffline() throws IOException {
        int port;
        // Port 0 takes a free port, which is closed at once, so nothing listens there and
        // connections are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        AppPreferences.getInstance().putString("api_url", "http://127.0.0.1:" + port);
        AppPreferences.getInstance().putString("network_check_host", "127.0.0.1");
        AppPreferences.getInstance().putInt("network_check_port", port);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given intent resolve, as when an app that handles it is installed. */
    protected static void installHandlerFor(Intent intent) {
        // Only resolution is registered; no activity by this name ever runs.
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new android.content.pm.ActivityInfo();
        handler.activityInfo.packageName = "handler";
        handler.activityInfo.name = "handler.Activity";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, handler);
    }

    /** Idles the main looper until the condition holds, while background tasks run. */
    protected static void idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
        // Measured in real time, not looper time, because background tasks run on real threads
        // that the 20 ms sleep lets progress.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that holds at the deadline still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    protected static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        // Limited to this package so no other app's launcher activity is picked. The first match
        // is used.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0);
        // An empty match list throws IndexOutOfBoundsException here.
        Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Builds the activity that the given one started last, from its intent. */
    protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // Consumes the started intent. If nothing was started it is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, post-create, resume and visible, as for a screen the user
        // opens.
        return Robolectric.buildActivity(type, intent).setup();
    }
}
