/*
 * Lists the leaderboard entries stored as a string list under the "leaderboard" preference, one
 * leaderboard_row_layout row each, and reports a screen view to the tracker. The back button
 * returns to MainActivity and closes this screen.
 */
package com.ixlemex.biblewordsearch.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.adapters.LabelListAdapter;
import com.ixlemex.biblewordsearch.e.AppPreferences;
import com.ixlemex.biblewordsearch.e.ClickBinder;
import com.ixlemex.biblewordsearch.helpers.ActivityNavigator;

import java.util.ArrayList;

public class LeaderboardActivity extends AdActivity {

    public LabelListAdapter         adapter;
    public ListView                 listView;

    @Override
    public void onClick(View view) {
        int     id = view.getId();
        
        if (id == R.id.back_button) {
            ActivityNavigator               navigator = new ActivityNavigator();
            navigator.setActivity(this);
            navigator.setTargetClass(MainActivity.class);
            navigator.start();
            // finish() keeps the leaderboard from staying under MainActivity in the back stack.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_leaderboard);
        loadBannerAd();

        // Entries are read only in onCreate, so changes stored while this screen is open appear
        // only after it is created again.
        ArrayList<String>       items = AppPreferences.getInstance().getStringList("leaderboard");
        listView = (ListView)findViewById(R.id.leaderboard_content_list);
        adapter = new LabelListAdapter(this, R.layout.leaderboard_row_layout, items);
        listView.setAdapter(adapter);
        listView.setSelector(R.drawable.list_selector);
        ClickBinder.bindClick(this, R.id.back_button, this);

        // The log line and the screen-view hit run after the list is bound, once per creation of
        // the screen.
        Log.i(tag, "Setting screen name: Leaderboard Activity");
        tracker.setScreenName("Leaderboard Activity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
