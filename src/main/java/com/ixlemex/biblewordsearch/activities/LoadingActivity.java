/*
 * Shows a splash screen that animates the logo while LoadTask works on a background thread, and
 * then opens MainActivity. The task waits two seconds and stores connectivity in
 * WSAppController.online. Only when online, it loads the word-list HTML asset into GameCanvas and
 * registers the device's Firebase token with the API, adding the first account name that matches
 * an email pattern when the accounts permission is granted. It then initialises ResourceReader and
 * moves the progress bar to 1, 2 and 4 of 4. onDestroy cancels the task, and each stage checks
 * isCancelled before it starts.
 */
package com.ixlemex.biblewordsearch.activities;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.google.android.gms.analytics.HitBuilders;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.WSAppController;
import com.ixlemex.biblewordsearch.models.DeviceInfo;
import com.ixlemex.biblewordsearch.e.NetworkChecker;
import com.ixlemex.biblewordsearch.e.ResourceReader;
import com.ixlemex.biblewordsearch.elements.GameCanvas;
import com.ixlemex.biblewordsearch.helpers.ActivityNavigator;
import com.ixlemex.biblewordsearch.helpers.ApiClient;
import com.ixlemex.biblewordsearch.helpers.AppController;

import java.io.IOException;
import java.util.regex.Pattern;

public class LoadingActivity extends AdActivity {

    private LoadTask            loadTask;
    private ProgressBar         progressBar;
    protected final String      logTag = LoadingActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        loadBannerAd();

        tracker.setScreenName("Loading Activity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        AnimatorSet        animationSet = new AnimatorSet();
        // The logo turns from edge-on (90 degrees about the X axis) to flat while fading in; with
        // the 250 ms delay and 1500 ms duration it finishes at 1750 ms, before the 2000 ms wait at
        // the start of doInBackground ends.
        ObjectAnimator     flipIn = ObjectAnimator.ofFloat(findViewById(R.id.loading_logo), "rotationX", 90.0f, 0.0f);
        ObjectAnimator     fadeIn = ObjectAnimator.ofFloat(findViewById(R.id.loading_logo), "alpha", 0.0f, 1.0f);

        animationSet.playTogether(flipIn, fadeIn);
        animationSet.setStartDelay(250L);
        animationSet.setDuration(1500L);
        animationSet.start();

        progressBar = (ProgressBar)findViewById(R.id.loading_progress);
        // The maximum of 4 matches the last step doInBackground reports, so the bar is full when
        // loading completes.
        progressBar.setMax(4);
        progressBar.setProgress(0);
        loadTask = new LoadTask();
        loadTask.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel(true) interrupts the background thread, so a pending sleep ends early and the
        // remaining stages are skipped by their isCancelled checks; AsyncTask then calls
        // onCancelled instead of onPostExecute.
        if (loadTask != null)   {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private class LoadTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (!isCancelled()) {
                ActivityNavigator    navigator = new ActivityNavigator();
                navigator.setActivity(LoadingActivity.this);
                navigator.setTargetClass(MainActivity.class);
                navigator.start();
                LoadingActivity.this.finish();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * An interrupt from cancel(true) is caught and printed, and the method returns early, so
         * the caller's next isCancelled check decides whether to go on.
         */
        private void pause(int millis) {
            if (!isCancelled()) {
                try {
                    Thread.sleep(millis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * doInBackground runs off the main thread, so the value is applied to the bar through
         * runOnUiThread.
         */
        public void reportProgress(String message, final int progress) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (progressBar != null) {
                        progressBar.setProgress(progress);
                    }
                }
            });
        }

        @Override
        protected Void doInBackground(Void... params) {
            pause(2000);

            if (!isCancelled()) {

                reportProgress("Checking Internet Connectivity", 1);
                NetworkChecker.getInstance(LoadingActivity.this);
                WSAppController.getInstance().online = NetworkChecker.peekInstance().isOnline();
                pause(50);

                // Everything in this block needs the network, so an offline start skips the
                // word-list asset, the account lookup and the device registration.
                if (WSAppController.getInstance().online) {
                    String      email = null;
                    // The lookup runs only when GET_ACCOUNTS is granted; the first account whose
                    // name matches Patterns.EMAIL_ADDRESS is kept and the rest are not read.
                    if (ContextCompat.checkSelfPermission(LoadingActivity.this, android.Manifest.permission.GET_ACCOUNTS) ==
                            PackageManager.PERMISSION_GRANTED) {

                        Pattern emailPattern = Patterns.EMAIL_ADDRESS; // API level 8+
                        Account[] accounts = AccountManager.get(LoadingActivity.this).getAccounts();
                        for (Account account : accounts) {
                            if (emailPattern.matcher(account.name).matches()) {
                                email = account.name;
                                break;
                            }
                        }
                    }

                    GameCanvas.wordListHtml = ResourceReader.getInstance().readAsset("html/wordlist.html");

                    // Any exception while getting the token or building the request is logged and
                    // loading goes on; an IOException from posting is printed by the inner catch
                    // instead.
                    try {
                        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
                        Log.d(logTag, "Refreshed token received");

                        // An empty token skips registration.
                        if (!refreshedToken.isEmpty()) {
                            DeviceInfo    deviceInfo = new DeviceInfo();

                            String      packageName = AppController.getInstance().getPackageName();
                            String      countryCode = LoadingActivity.this.getResources().getConfiguration().locale.getCountry();

                            deviceInfo.token = refreshedToken;
                            deviceInfo.packageName = packageName;
                            deviceInfo.countryCode = countryCode;
                            // deviceInfo.email keeps its default when no account matched or the
                            // permission was not granted.
                            if (email != null) {
                                deviceInfo.email = email;
                            }

                            Gson gson = new Gson();
                            String json;
                            try {
                                json = gson.toJson(deviceInfo);
                                Log.d("DEVICE JSON", json);
                                ApiClient.postJson("/device/register/", json);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        Log.d(logTag, "Failed to complete token refresh", e);
                    }
                }
            }

            if (!isCancelled()) {
                // Runs on every start, online or not.
                reportProgress("Initialising Resources", 2);
                ResourceReader.getInstance(LoadingActivity.this);
                pause(50);
            }

            if (!isCancelled()) {
                // Progress moves from 2 straight to 4, the bar maximum, so the bar fills.
                reportProgress("Loading Complete", 4);
                pause(50);
            }

            return null;
        }
    }
}
