/*
 * Adds a banner ad to AbstractActivity and forwards pause, resume and destroy to AdvertHelper and
 * to that banner. Subclasses call loadBannerAd after setContentView, since it looks up
 * R.id.ad_view in the current layout.
 */
package com.ixlemex.biblewordsearch.activities;

import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.helpers.AdvertHelper;

public class AdActivity extends AbstractActivity {
    private AdView adView2;

    public void loadBannerAd(){
        adView2 = findViewById(R.id.ad_view);
        // A layout without ad_view leaves adView2 null, and every later lifecycle step then skips
        // it.
        if (adView2 != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView2.loadAd(adRequest);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy () {
        // The ad helper is released on teardown.
        AdvertHelper.onDestroy();
        // The banner is destroyed after the helper and before super.onDestroy runs the base
        // class's own teardown.
        if (adView2 != null) {
            adView2.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdvertHelper.onPause();

        if (adView2 != null)
        {
            adView2.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdvertHelper.onResume();
        if (adView2 != null)
        {
            adView2.resume();
        }

    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

}
