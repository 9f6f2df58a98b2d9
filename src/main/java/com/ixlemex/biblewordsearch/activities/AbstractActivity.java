/*
 * Base screen for the app's activities: it feeds touches into a gesture detector whose callbacks
 * all decline the event, keeps the screen on and dismisses the keyguard while shown, and reports a
 * screen view under the subclass's simple class name on every resume. onCreate must run before
 * onResume, since it fetches the shared tracker that onResume uses. Back presses finish the
 * activity, and resume also notifies the Appodeal banner.
 */
package com.ixlemex.biblewordsearch.activities;

import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.FragmentActivity;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ixlemex.biblewordsearch.WSAppController;

public abstract class AbstractActivity extends FragmentActivity
        implements View.OnClickListener, GestureDetector.OnGestureListener,
        GestureDetector.OnDoubleTapListener
{
    public Tracker tracker;
    private AdView adView;

    /**
     * Fling limits in pixels and pixels per second: a swipe counts only if it moves more than 120
     * px horizontally, faster than 100 px/s, with no more than 250 px of vertical drift.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_MAX_OFF_PATH = 250;
    private static final int SWIPE_THRESHOLD_VELOCITY = 100;
    private GestureDetectorCompat gestureDetector;

    protected final String tag;

    public AbstractActivity() {
        // Uses the runtime class, so a CompleteActivity instance gets the tag CompleteActivity
        // rather than AbstractActivity.
        tag = this.getClass().getSimpleName();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Requests a 32-bit RGBA surface for the window.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    public void onBackPressed () {
        // Closes this screen directly instead of calling super.
        this.finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Create a new gesture detector
        gestureDetector = new GestureDetectorCompat(this, this);

        // Use this activity as the double tap listener
        gestureDetector.setOnDoubleTapListener(this);
        // The cast requires the app's Application class to be WSAppController.
        tracker = ((WSAppController) getApplication()).getTracker();

        // These three flags keep the display on, wake it when the screen is shown and dismiss a
        // non-secure keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // Worked case: a fling from x=400 to x=200 with 30 px vertical drift and velocityX
            // -500 passes the drift check and matches the right-to-left branch; either way false
            // is returned, so no fling is consumed.
            if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH)  return false;

            // right to left swipe
            if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                // no action on left swipe
            }
            else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
                // no action on right swipe
            }
        } catch (Exception e) {
        }

        return false;
    }

    @Override
    protected void onPause()
    {
        if (adView != null)
        {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }

        Appodeal.onResume(this, Appodeal.BANNER_VIEW);

        // Subclasses that set their own screen name in onCreate are overridden here, since this
        // later hit reuses tag; AppsActivity sends App Activity first, then AppsActivity.
        Log.i(tag, "Setting screen name: " + tag);
        // The screen view is sent under this screen's name.
        tracker.setScreenName(tag);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Pushes queued hits now rather than waiting for the next scheduled dispatch.
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

        return false;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {

        // The detector's result is ignored and the superclass decides whether the event is
        // consumed.
        this.gestureDetector.onTouchEvent(event);
        // Be sure to call the superclass implementation
        return super.onTouchEvent(event);
    }
}
