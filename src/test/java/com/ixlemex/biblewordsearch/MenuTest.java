/*
 * Drives the main menu under Robolectric, building MainActivity afresh for each launch and reading
 * back what it leaves in AppPreferences, the shown-dialog list, toasts and the next started
 * intent. The sync tests set WSAppController's online flag before building the menu, then idle
 * until the menu's ProgressDialog closes, so each assertion sees a finished sync. The rate-prompt
 * tests count launches by calling openMenu again and again, since the prompt is expected only from
 * the third build on. The store-link tests first check the intent sent with no handler present,
 * then register one with installHandlerFor or turn on activity checking and check the fallback.
 */
package com.ixlemex.biblewordsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.ixlemex.biblewordsearch.activities.AppsActivity;
import com.ixlemex.biblewordsearch.activities.InternetRequiredActivity;
import com.ixlemex.biblewordsearch.activities.MainActivity;
import com.ixlemex.biblewordsearch.b.RateDialog;
import com.ixlemex.biblewordsearch.e.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

/** The menu's word-list sync, rate prompt, exit and store links. */
public class MenuTest extends AppTestCase {

    /**
     * setup runs create, start, postCreate, resume and visible, so the menu's launch-time work
     * (sync and rate prompt) starts as on a real launch; each call counts as one more launch.
     */
    private static MainActivity openMenu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the first ProgressDialog shown so far in the test; the shown list keeps dismissed
     * dialogs, which is what lets callers poll isShowing until the sync ends. It throws rather
     * than returning null so that a menu that never started a sync fails at once.
     */
    private static Dialog syncDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                return dialog;
            }
        }
        throw new AssertionError("no sync dialog");
    }

    @Test
    public void onlineSyncStoresTheServersWordList() throws Exception {
        startServer();
        // online is set directly, so the menu attempts the sync against the server started above.
        WSAppController.getInstance().online = true;
        MainActivity menu = openMenu();

        // 10000 is the limit handed to idleUntil while it waits for the sync dialog to close.
        idleUntil(() -> !syncDialog().isShowing(), 10000);
        String words = AppPreferences.getInstance().getString("words", "");
        assertTrue(words.startsWith("ABRAHAM\nMOSES\n"));
        // A successful sync keeps the menu in front: no other activity is started.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void failedSyncWithNoStoredListAsksForInternetAndBackReturnsToMenu() throws Exception {
        // Network is cut but online still reads true, so the menu tries the sync and the request
        // fails.
        goOffline();
        WSAppController.getInstance().online = true;
        MainActivity menu = openMenu();

        idleUntil(() -> !syncDialog().isShowing(), 10000);
        // With no stored word list, the failed sync must lead to InternetRequiredActivity.
        InternetRequiredActivity required = follow(menu, InternetRequiredActivity.class).get();
        // Back finishes that screen and explicitly starts MainActivity rather than only closing.
        required.findViewById(R.id.back_button).performClick();
        assertTrue(required.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(required).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stoppingTheMenuMidSyncClosesItsDialogAndStartingShowsItAgain() throws Exception {
        AppPreferences.getInstance().putString("words", "MOSES");
        WSAppController.getInstance().online = true;
        // a server that takes the connection and never answers, so the sync is still running
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            // A stored list is present and api_url points at the silent socket, so the request
            // hangs and the dialog stays up through the lifecycle calls.
            AppPreferences.getInstance().putString("api_url", "http://127.0.0.1:" + silent.getLocalPort());
            ActivityController<MainActivity> menu = Robolectric.buildActivity(MainActivity.class).setup();
            // Keeps a handle on the first dialog, since getLatestDialog will point at a new one
            // after restart.
            Dialog first = ShadowDialog.getLatestDialog();
            menu.pause().stop();
            assertFalse(first.isShowing());
            menu.restart().resume();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
        // Closing the socket at the end of the try block lets the pending request end; the test
        // then waits, up to the limit 15000, for the sync dialog to close.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 15000);
    }

    @Test
    public void failedSyncKeepsAStoredList() throws Exception {
        goOffline();
        // A stored list plus a failing request: the list must survive unchanged and no screen is
        // started.
        AppPreferences.getInstance().putString("words", "MOSES");
        WSAppController.getInstance().online = true;
        MainActivity menu = openMenu();

        idleUntil(() -> !syncDialog().isShowing(), 10000);
        assertEquals("MOSES", AppPreferences.getInstance().getString("words", ""));
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    /**
     * Unlike syncDialog, this filters on isShowing because a dismissed prompt stays in the shown
     * list; null means no prompt is up now.
     */
    private static RateDialog rateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof RateDialog && dialog.isShowing()) {
                return (RateDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void rateDialogShowsFromTheThirdLaunchAndRemindMeLaterCloses() {
        openMenu();
        openMenu();
        // Two launches are not enough for the prompt.
        assertNull(rateDialog());
        openMenu();
        RateDialog dialog = rateDialog();
        dialog.findViewById(R.id.dialog_rate_btnRemindMeLaterButton).performClick();
        assertFalse(dialog.isShowing());
        // Remind me later only closes this prompt; the next launch shows it again.
        openMenu();
        assertTrue(rateDialog() != null);
    }

    @Test
    public void noThanksStopsTheRatePrompt() {
        openMenu();
        openMenu();
        openMenu();
        rateDialog().findViewById(R.id.dialog_rate_btnNoThanksButton).performClick();
        // No thanks stores dontshowagain as true in the biblewordsearch preferences, and from then
        // on no launch shows the prompt.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("biblewordsearch", Context.MODE_PRIVATE)
                .getBoolean("dontshowagain", false));
        openMenu();
        assertNull(rateDialog());
    }

    @Test
    public void rateNowOpensTheStoreOrToastsWithoutOne() {
        openMenu();
        openMenu();
        MainActivity menu = openMenu();
        // No activity handles the market link yet, so the click falls back to a toast.
        rateDialog().findViewById(R.id.dialog_rate_btnRateNowButton).performClick();
        assertEquals("We could not locate Google Package manager to redirect you to the rating system.",
                ShadowToast.getTextOfLatestToast());

        // Registers a handler for the app's own market URI; a fresh launch then gives a new prompt
        // whose Rate now starts that intent.
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixlemex.biblewordsearch"));
        installHandlerFor(market);
        menu = openMenu();
        rateDialog().findViewById(R.id.dialog_rate_btnRateNowButton).performClick();
        assertEquals(market.getData(), shadowOf(menu).getNextStartedActivity().getData());
    }

    @Test
    public void exitAsksFirstAndYesGoesHome() {
        MainActivity menu = openMenu();
        menu.findViewById(R.id.btnExit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you would like to exit?", shadowOf(dialog).getMessage());
        // The negative button dismisses the question and leaves the menu running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(menu.isFinishing());

        // Back brings up the same exit question; the positive button finishes the menu and starts
        // a HOME-category intent.
        menu.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(menu.isFinishing());
        assertTrue(shadowOf(menu).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void removeAdvertsOpensTheStoreOrTheWebPage() {
        MainActivity menu = openMenu();
        // Without activity checks Robolectric starts any intent, so the market link is what goes
        // out.
        menu.findViewById(R.id.imgRemoveAdverts).performClick();
        assertEquals("market://details?id=com.example.biblewordsearchadfree",
                shadowOf(menu).getNextStartedActivity().getDataString());

        // With checks on, an intent no activity resolves fails, so the market link fails and only
        // the web page has a handler.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        installHandlerFor(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.example.biblewordsearchadfree")));
        menu.findViewById(R.id.imgRemoveAdverts).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.biblewordsearchadfree",
                shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreAppsOpensAppsWhoseMarketLinksGoToTheStore() {
        MainActivity menu = openMenu();
        menu.findViewById(R.id.imgMoreApps).performClick();
        AppsActivity apps = follow(menu, AppsActivity.class).get();
        WebView webView = apps.findViewById(R.id.webView);
        // More apps opens AppsActivity, whose WebView loads this page.
        assertEquals("https://apps.example/", shadowOf(webView).getLastLoadedUrl());

        // A market link inside the page is taken over (returns true) and started as a view intent.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "market://details?id=a.b"));
        assertEquals("market://details?id=a.b", shadowOf(apps).getNextStartedActivity().getDataString());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on and no market handler, the same link is rewritten to the Play
        // web page with the same id, loaded in the WebView.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "market://details?id=a.b");
        assertEquals("https://play.google.com/store/apps/details?id=a.b", shadowOf(webView).getLastLoadedUrl());

        // Back finishes the apps screen and starts MainActivity.
        apps.findViewById(R.id.back_button).performClick();
        assertTrue(apps.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(apps).getNextStartedActivity().getComponent().getClassName());
    }
}
