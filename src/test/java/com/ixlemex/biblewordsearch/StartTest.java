/*
 * Starts the app through its launcher and checks that LoadingActivity loads, registers the device
 * with the local server when online and hands off to MainActivity, and that an offline start skips
 * registration and still reaches the menu. Both start tests idle until the loading screen has
 * started its next activity, with 20000 as the limit handed to idleUntil. A middle test swaps
 * MainActivity's tracker for a stub that records the screen name in force at each send, to check
 * the name reported on resume.
 */
package com.ixlemex.biblewordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.widget.ProgressBar;

import com.google.android.gms.analytics.Tracker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlemex.biblewordsearch.activities.LoadingActivity;
import com.ixlemex.biblewordsearch.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The launcher opens the loading screen, which registers the device when online and opens the menu. */
public class StartTest extends AppTestCase {

    @Test
    public void launcherLoadsRegistersAndOpensTheMenu() throws Exception {
        startServer();
        // The permission lets the app read accounts; of the two added, only one looks like an
        // email, and that is the one the registration must carry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        shadowOf(accounts).addAccount(new Account("not an email", "com.example"));
        shadowOf(accounts).addAccount(new Account("player@example.com", "com.example"));
        Activity loading = launch().get();
        assertTrue(loading instanceof LoadingActivity);

        idleUntil(() -> shadowOf(loading).peekNextStartedActivity() != null, 20000);
        assertTrue(loading.isFinishing());
        // The loading bar ends at 4 once all loading steps have run.
        assertEquals(4, ((ProgressBar) loading.findViewById(R.id.loading_progress)).getProgress());
        assertTrue(WSAppController.getInstance().online);
        // Exactly one registration reaches the server, as JSON with token, package, country and
        // email.
        assertEquals(1, server.registrations.size());
        JsonObject device = JsonParser.parseString(server.registrations.get(0)).getAsJsonObject();
        assertFalse(device.get("token").getAsString().isEmpty());
        assertEquals("com.ixlemex.biblewordsearch", device.get("packageName").getAsString());
        // The country code comes from the current locale.
        assertEquals(loading.getResources().getConfiguration().locale.getCountry(),
                device.get("countryCode").getAsString());
        assertEquals("player@example.com", device.get("email").getAsString());
        follow(loading, MainActivity.class);
    }

    @Test
    public void aResumedScreenSendsItsViewUnderItsOwnName() {
        ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
        List<String> sent = new ArrayList<>();
        // setup already resumed once before this stub is set, so only the later resume is
        // recorded.
        menu.get().tracker = new Tracker() {
            private String name;

            @Override
            public void setScreenName(String screenName) {
                name = screenName;
            }

            @Override
            public void send(Map<String, String> hit) {
                sent.add(name);
            }
        };
        menu.pause().resume();
        // One pause and resume gives exactly one hit, under the activity's simple class name.
        assertEquals(Arrays.asList("MainActivity"), sent);
    }

    @Test
    public void offlineStartSkipsRegistrationAndStillOpensTheMenu() throws Exception {
        goOffline();
        Activity loading = launch().get();

        idleUntil(() -> shadowOf(loading).peekNextStartedActivity() != null, 20000);
        // Offline, the online flag stays false after loading, yet the menu still opens.
        assertFalse(WSAppController.getInstance().online);
        assertEquals(MainActivity.class.getName(),
                shadowOf(loading).getNextStartedActivity().getComponent().getClassName());
    }
}
