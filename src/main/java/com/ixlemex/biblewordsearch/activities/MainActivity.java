/*
 * Runs the main menu screen. onCreate starts the music and launch tracking, wires the buttons and
 * the remove-adverts button, loads the banner and sends the analytics screen view. onStart shows a
 * sync progress dialog and, while the static wordListSynced flag is false, starts a
 * WordListSyncTask that loads game data off the main thread and dismisses that dialog when loading
 * completes. onStop dismisses the current dialog. onCreate, onStart and onResume each decide the
 * Resume button's visibility from the "saved_game" preference, so the button tracks games saved or
 * cleared on other screens.
 */
package com.ixlemex.biblewordsearch.activities;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.e.AppPreferences;
import com.ixlemex.biblewordsearch.e.ClickBinder;
import com.ixlemex.biblewordsearch.e.LaunchTracker;
import com.ixlemex.biblewordsearch.helpers.ActivityNavigator;
import com.ixlemex.biblewordsearch.helpers.AdvertHelper;
import com.ixlemex.biblewordsearch.helpers.DialogHelper;
import com.ixlemex.biblewordsearch.helpers.GameDataLoader;
import com.ixlemex.biblewordsearch.helpers.MusicHelper;

public class MainActivity extends AdActivity implements View.OnClickListener {
    /**
     * Holds the task started by the latest onStart; a new task replaces it on each start that
     * still needs syncing.
     */
    private WordListSyncTask syncTask;
    /**
     * Replaced on every onStart; onStop dismisses whichever dialog is current, while each sync
     * task keeps its own reference.
     */
    private ProgressDialog syncDialog;
    /**
     * Static, so one value is shared by every instance of this activity for the life of the
     * process; while it is false, every onStart launches a new sync.
     */
    public static boolean wordListSynced = false;

    @Override
    public void onBackPressed() {
        //If they press the back button, ask whether to close the app.
        DialogHelper dialogHelper = DialogHelper.getInstance();
        // Only a listener for the positive choice is passed; on Yes the user is sent to the home
        // screen and this activity then finishes, so the menu is not left on the back stack.
        dialogHelper.showDialog(this, "Are you sure you would like to exit?", "Yes", "No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Lets AdActivity handle the click before this screen's own switch; ids not listed below
        // do nothing here.
        super.onClick(view);
        AppPreferences.getInstance().getInt("advert_count", 0);
        switch (view.getId()) {
            // Play and Resume both hand AdvertHelper the value 5 and a target screen instead of
            // starting the activity here.
            case R.id.btnPlayGame:
                //Bring up the difficulty selection screen.
                AdvertHelper.showAdvertAfterActions(5, DifficultySelectActivity.class);
                break;
            // Leaderboards and More Apps skip the advert step; the navigator needs its activity
            // and target class set before start.
            case R.id.btnLeaderboards:
                ActivityNavigator navigator = new ActivityNavigator();
                navigator.setActivity(this);
                navigator.setTargetClass(LeaderboardActivity.class);
                navigator.start();
                break;
            case R.id.imgMoreApps:
                ActivityNavigator appsNavigator = new ActivityNavigator();
                appsNavigator.setActivity(this);
                appsNavigator.setTargetClass(AppsActivity.class);
                appsNavigator.start();
                break;
            case R.id.btnResume:
                //Resume the saved game.
                AdvertHelper.showAdvertAfterActions(5, GameActivity.class);
                break;
            case R.id.btnExit:
                // The Exit button shows the same confirmation and home-screen behaviour as
                // onBackPressed.
                DialogHelper.getInstance().showDialog(
                        this, "Are you sure you would like to exit?", "Yes", "No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Intent.ACTION_MAIN);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_main);

        //Initialise the music player.
        MusicHelper.getInstance();
        // The trackLaunch call that follows can open RateDialog over this screen from the third
        // launch on, unless No thanks was chosen earlier.
        MusicHelper.init(this, R.raw.blue_dot);

        //Track that the user launched the app.
        LaunchTracker.trackLaunch(this);

        //Detect if we need to refresh data.
        if (getIntent().getBooleanExtra("refresh", false)) {
            // With the "refresh" extra, onResume's music and Resume-button work runs early; the
            // system still calls onResume itself after onStart.
            onResume();
        }

        //Setup the remove advert button to open the ad-free version's store page.
        FloatingActionButton imgRemoveAdverts = (FloatingActionButton) findViewById(R.id.imgRemoveAdverts);
        // The Play Store app URI is tried first; if no app can handle it,
        // ActivityNotFoundException makes the click fall back to the web page for the same
        // listing.
        imgRemoveAdverts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.biblewordsearchadfree")), 2000);
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.biblewordsearchadfree")), 2000);
                }

            }
        });

        //Detect if we have any saved games.
        String savedStateJSON = AppPreferences.getInstance().getString("saved_game", "");
        Button resumeButton = (Button) findViewById(R.id.btnResume);
        // An empty string, which is also the default when the key is missing, means there is no
        // saved game.
        if (savedStateJSON.isEmpty()) {
            //Hide the resume button if we don't have any saved games.
            resumeButton.setVisibility(View.GONE);
        } else {
            //Otherwise show the resume button so they can resume the game.
            resumeButton.setVisibility(View.VISIBLE);
        }

        //Load the advert banner.
        loadBannerAd();

        // Logs the stored word list at verbose level, or an empty string if none is stored yet.
        Log.v("Words", AppPreferences.getInstance().getString("words", ""));

        //Setup the buttons events.
        ClickBinder.bindClick(this, R.id.btnPlayGame, this);
        // Each button routes to this activity's onClick; every id must exist in activity_main or
        // binding throws.
        ClickBinder.bindClick(this, R.id.btnResume, this);
        ClickBinder.bindClick(this, R.id.btnLeaderboards, this);
        ClickBinder.bindClick(this, R.id.btnExit, this);
        ClickBinder.bindClick(this, R.id.imgMoreApps, this);

        //Start analytics tracking for MainActivity
        Log.i(tag, "Setting screen name: Main Activity");
        // tag and tracker are not declared here and come from the superclass.
        tracker.setScreenName("Main Activity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        //Initialize adverts.
        AdvertHelper.initialize(this);
    }

    @Override
    protected void onDestroy() {
        //Release the music player.
        MusicHelper.getInstance().release();
        // The music is released before the superclass tears the activity down.
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        MusicHelper.getInstance().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The music plays while the menu shows and pauses with it.
        MusicHelper.getInstance().onResume();

        // Checked again because a game may have been saved or cleared while another screen was on
        // top.
        String savedStateJSON = AppPreferences.getInstance().getString("saved_game", "");
        Button resumeButton = (Button) findViewById(R.id.btnResume);

        if (savedStateJSON.isEmpty()) {
            resumeButton.setVisibility(View.GONE);
        } else {
            resumeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * onStart always sets syncDialog before onStop can run, so it is not null here.
     */
    @Override
    public void onStop() {
        // The sync dialog closes with the screen; onStart shows it again.
        syncDialog.dismiss();
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();

        //Play the music.
        MusicHelper.getInstance().play();
        //Show the progress dialog and start the thread to sync the word list.
        syncDialog = ProgressDialog.show(this, "Syncing Word List", "Please wait whilst we sync latest word list", true);
        // Once wordListSynced is true, no new sync task starts.
        if (!wordListSynced) {
            // A fresh task is created each time because an AsyncTask instance can be executed only
            // once.
            syncTask = new WordListSyncTask();
            syncTask.execute();
        }

        // Same saved-game check as in onCreate and onResume, repeated on every start.
        String savedStateJSON = AppPreferences.getInstance().getString("saved_game", "");
        Button resumeButton = (Button) findViewById(R.id.btnResume);

        if (savedStateJSON.isEmpty()) {
            resumeButton.setVisibility(View.GONE);
        } else {
            resumeButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Loads game data on a background thread and dismisses the dialog captured when the task was
     * constructed.
     */
    private class WordListSyncTask extends AsyncTask<Void, Void, Void> {
        /** The dialog shown for this sync; a later onStart shows a dialog of its own. */
        private final ProgressDialog dialog = syncDialog;

        /**
         * Sleeps only if the task has not been cancelled; an interruption is printed and the
         * method returns early.
         */
        private void pauseFor(int wait) {
            if (!isCancelled()) {
                try {
                    Thread.sleep(wait);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * No work beyond the superclass; completion is signalled through the loader's listener
         * instead.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // A task cancelled before it ran skips loading and returns at once.
            if (!isCancelled()) {
                GameDataLoader.loadGameData(MainActivity.this,
                        new GameDataLoader.CompletionListener() {
                            @Override
                            public void completed() {
                                // runOnUiThread posts the dismissal to the main thread, where
                                // dialogs must be handled, whatever thread calls completed().
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Dismisses this task's own dialog, not the syncDialog
                                        // field, which a later onStart may have replaced.
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                // Sleeps 50 ms after loadGameData returns and before the task finishes.
                pauseFor(50);
            }
            return null;
        }
    }
}
