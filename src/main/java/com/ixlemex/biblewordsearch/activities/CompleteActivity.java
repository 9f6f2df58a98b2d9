/*
 * Reads the elapsed game time in milliseconds and the difficulty from the launching intent, clears
 * the saved game, appends a leaderboard entry, reports a screen view and shows the time in
 * seconds. Its buttons close the screen or start a new game through DifficultySelectActivity, and
 * an advert is shown on creation.
 */
package com.ixlemex.biblewordsearch.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.adapters.SoundManager;
import com.ixlemex.biblewordsearch.e.AppPreferences;
import com.ixlemex.biblewordsearch.e.ClickBinder;
import com.ixlemex.biblewordsearch.helpers.ActivityNavigator;
import com.ixlemex.biblewordsearch.helpers.AdvertHelper;

import java.util.ArrayList;

/**
 * Completion activity, shown once game is finished by the user
 */

public class CompleteActivity extends AdActivity implements View.OnClickListener {

	@Override
	public void onBackPressed () {
		super.onBackPressed();
		this.finish();
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);
		switch(v.getId()) {
		case R.id.back_button:
			this.finish();
			break;
		case R.id.new_game:
			ActivityNavigator activityNavigator = new ActivityNavigator();
			activityNavigator.setActivity(this);
			activityNavigator.setTargetClass(DifficultySelectActivity.class);
			activityNavigator.start();
			// Finishing means back from the difficulty screen will not return to this result.
			this.finish();
			break;
        default:
            break;
		}
	}

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.game_complete_activity);

		loadBannerAd();

		// getInstance must run first, since getExistingInstance returns null until an instance
		// exists.
		SoundManager.getInstance(this);
		SoundManager.getExistingInstance().playButtonSound();

		Intent intent = getIntent();
		float gameTime = intent.getFloatExtra("gameTime", 0);
		int diff = intent.getIntExtra("diff", 0);

		(AppPreferences.getInstance()).putString("saved_game", "");

		ArrayList<String> leaderB = (AppPreferences.getInstance()).getStringList("leaderboard");
		String diffString = "";
		// The time is divided by 1000 as a float, so 83500 becomes 83.5.
		String timeString = String.valueOf(gameTime/1000);

		// Only 2 and 1 have their own labels; any other value, including 3 and 4, is recorded as
		// EASY.
		switch(diff) {
			case 2:
				diffString = "HARD";
				tracker.setScreenName("Hard Level Complete Activity".concat(" - ").concat(timeString));
				tracker.send(new HitBuilders.ScreenViewBuilder().build());
				break;
			case 1:
				diffString = "NORMAL";
				tracker.setScreenName("Normal Level Complete Activity".concat(" - ").concat(timeString));
				tracker.send(new HitBuilders.ScreenViewBuilder().build());
				break;
			default:
				diffString = "EASY";
				tracker.setScreenName("Easy Level Complete Activity".concat(" - ").concat(timeString));
				tracker.send(new HitBuilders.ScreenViewBuilder().build());
				break;
		}

		// E.g. diff 2 and 83500 ms append HARD - 83.5 seconds; the whole list is then written
		// back.
		leaderB.add(diffString.concat(" - ").concat(timeString).concat(" seconds"));
		(AppPreferences.getInstance()).putStringList("leaderboard", leaderB);

		TextView textLabel = (TextView) findViewById(R.id.time);
		textLabel.setText(timeString.concat(" seconds"));

		ClickBinder.bindClick(this, R.id.new_game, this);
		ClickBinder.bindClick(this, R.id.back_button, this);

		AdvertHelper.showAdvert(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
