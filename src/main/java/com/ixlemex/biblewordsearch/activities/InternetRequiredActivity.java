/*
 * Shows a banner-ad screen whose single back button opens MainActivity and closes this screen; the
 * other lifecycle overrides only call through to the parent.
 */
package com.ixlemex.biblewordsearch.activities;

import android.os.Bundle;
import android.view.View;

import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.e.ClickBinder;
import com.ixlemex.biblewordsearch.helpers.ActivityNavigator;

public class InternetRequiredActivity extends AdActivity {

    @Override
    public void onClick(View view) {
        int     id = view.getId();

        // The navigator gets this activity and the target class before start, and finish() then
        // removes this screen from the back stack.
        if (id == R.id.back_button) {
            ActivityNavigator      navigator = new ActivityNavigator();
            navigator.setActivity(this);
            navigator.setTargetClass(MainActivity.class);
            navigator.start();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_required);
        loadBannerAd();
        ClickBinder.bindClick(this,  R.id.back_button, this);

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
