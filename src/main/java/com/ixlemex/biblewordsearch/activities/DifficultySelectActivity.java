/*
 * Starts GameActivity at a chosen difficulty: each of the five level buttons clears the stored
 * saved game, passes its diff value from 0 to 4 in the extras, starts the game and closes this
 * screen. The back button only closes it. onCreate loads the banner, sends a screen view, binds
 * all six buttons to onClick and initializes AdvertHelper.
 */
package com.ixlemex.biblewordsearch.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.analytics.HitBuilders;
import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.e.AppPreferences;
import com.ixlemex.biblewordsearch.e.ClickBinder;
import com.ixlemex.biblewordsearch.helpers.ActivityNavigator;
import com.ixlemex.biblewordsearch.helpers.AdvertHelper;

/**
 * Defines the difficulty settings for the game and passes back the correct configuration key
 * to the new activity via the Extras Bundle
 */

public class DifficultySelectActivity extends AdActivity implements View.OnClickListener
{

    @Override
    public void onClick(View v)
    {
        // The base onClick does nothing, so all handling is in the switch below.
        super.onClick(v);
        // One Bundle per click; only a level case fills it, and the back case leaves it unused.
        Bundle extras = new Bundle();

        switch(v.getId()) {
            case R.id.back_button:
                this.finish();
                break;
        	// Each level case first clears saved_game, so the new GameActivity starts with no
        	// earlier game stored; easy puts 0, and normal, hard, timed and critical put 1, 2, 3
        	// and 4.
        	case R.id.easyBtn:

                    (AppPreferences.getInstance()).putString("saved_game", "");

                    extras.putInt("diff", 0);

                    ActivityNavigator activityNavigator = new ActivityNavigator();
                    activityNavigator.setActivity(this);
                    activityNavigator.setTargetClass(GameActivity.class);
                    activityNavigator.setExtras(extras);
                    activityNavigator.start();
                    // Finishing here removes this screen from the back stack, so back from the
                    // game skips it.
                    finish();
                break;
        	case R.id.normalBtn:

                    (AppPreferences.getInstance()).putString("saved_game", "");

                    extras.putInt("diff", 1);
                    ActivityNavigator activityNavigator1 = new ActivityNavigator();
                    activityNavigator1.setActivity(this);
                    activityNavigator1.setTargetClass(GameActivity.class);
                    activityNavigator1.setExtras(extras);
                    activityNavigator1.start();
                    finish();
                break;
        	case R.id.hardBtn:

                    (AppPreferences.getInstance()).putString("saved_game", "");

                    extras.putInt("diff", 2);

                    ActivityNavigator activityNavigator2 = new ActivityNavigator();
                    activityNavigator2.setActivity(this);
                    activityNavigator2.setTargetClass(GameActivity.class);
                    activityNavigator2.setExtras(extras);
                    activityNavigator2.start();
                    finish();
                break;

        	// Same steps as the other levels; only the diff value differs.
        	case R.id.timedBtn:

                    (AppPreferences.getInstance()).putString("saved_game", "");

                    extras.putInt("diff", 3);

                    ActivityNavigator activityNavigator3 = new ActivityNavigator();
                    activityNavigator3.setActivity(this);
                    activityNavigator3.setTargetClass(GameActivity.class);
                    activityNavigator3.setExtras(extras);
                    activityNavigator3.start();
                    finish();
                break;

        	case R.id.criticalBtn:

                    (AppPreferences.getInstance()).putString("saved_game", "");
                    extras.putInt("diff", 4);

                    ActivityNavigator activityNavigator4 = new ActivityNavigator();
                    activityNavigator4.setActivity(this);
                    activityNavigator4.setTargetClass(GameActivity.class);
                    activityNavigator4.setExtras(extras);
                    activityNavigator4.start();
                    finish();
                break;

            default:
            break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadBannerAd and the click bindings, which look up views
        // by ID.
        setContentView(R.layout.difficulty_test);

        loadBannerAd();

        // The base onResume later sends a second hit named DifficultySelectActivity.
        tracker.setScreenName("Difficulty Select Activity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        ClickBinder.bindClick(this, R.id.normalBtn, this);
        ClickBinder.bindClick(this, R.id.easyBtn, this);
        ClickBinder.bindClick(this, R.id.criticalBtn, this);
        ClickBinder.bindClick(this, R.id.hardBtn, this);
        ClickBinder.bindClick(this, R.id.timedBtn, this);
        ClickBinder.bindClick(this, R.id.back_button, this);

        AdvertHelper.initialize(this);
    }
}
