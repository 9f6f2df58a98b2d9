/*
 * Shows a remote apps page in a WebView with a banner ad and a back button that opens
 * MainActivity. Page loading is reported through a spinner dialog the user cannot cancel, and
 * links using the market scheme are handed to an installed store app, or rewritten to the store's
 * web page when none is found. The WebView is only set up on API level 11 or higher.
 */
package com.ixlemex.biblewordsearch.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.analytics.HitBuilders;
import com.ixlemex.biblewordsearch.R;
import com.ixlemex.biblewordsearch.e.ClickBinder;
import com.ixlemex.biblewordsearch.helpers.ActivityNavigator;

import okhttp3.OkHttpClient;

public class AppsActivity extends AdActivity {
    /** The progress dialog. */
    private ProgressDialog progressDialog;

    public AppsActivity() {
        new OkHttpClient();
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.back_button:
                // Starts MainActivity and finishes this screen, so back from MainActivity does not
                // return here.
                ActivityNavigator activityNavigator = new ActivityNavigator();
                activityNavigator.setActivity(this);
                activityNavigator.setTargetClass(MainActivity.class);
                activityNavigator.start();
                this.finish();
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.apps_activity);

        loadBannerAd();

        Handler handlerTimer = new Handler();

        // Routes the back button to onClick above.
        ClickBinder.bindClick(this, R.id.back_button, this);

        progressDialog = new ProgressDialog(AppsActivity.this,  R.style.ProgessDialogStyle);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the user cannot dismiss it while the page loads; it closes only when
        // progress reaches 100 or the activity is destroyed.
        progressDialog.setCancelable(false);

        Log.i(tag, "Setting screen name: apps Activity");
        tracker.setScreenName("App Activity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        final WebView mWebView = (WebView) this.findViewById(R.id.webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            mWebView.getSettings().setJavaScriptEnabled(true);

            final Activity activity = this;
            mWebView.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onProgressChanged(WebView view, int progress) {
                    // activities and WebViews measure progress with different scales.
                    // The progress meter will automatically disappear when we reach 100%
                    progressDialog.show();
                    // Resetting to 0 and then adding progress makes the dialog's value equal the
                    // WebView's progress, e.g. 40 shows 40.
                    progressDialog.setProgress(0);
                    // Activity progress runs 0 to 10000 and WebView progress 0 to 100, so the
                    // factor is 100; e.g. 50 gives 5000.
                    activity.setProgress(progress * 100);
                    progressDialog.incrementProgressBy(progress);
                    // Dismissal happens only at exactly 100; the next progress callback shows the
                    // dialog again.
                    if (progress == 100 && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            });

            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Only market URIs are intercepted; returning true tells the WebView not to
                    // load the URL itself.
                    if(Uri.parse(url).getScheme().equals("market")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            // The view's context is cast to Activity; here the WebView comes from
                            // this activity's layout.
                            Activity viewActivity = (Activity) view.getContext();
                            viewActivity.startActivity(intent);
                            return true;
                        }catch (ActivityNotFoundException e) {
                            // no store app, open the store page instead
                            Uri uri = Uri.parse(url);
                            // E.g. a market URI with host details and query id=x loads the store
                            // page path details?id=x.
                            view.loadUrl("https://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery());
                            return true;
                        }
                    }else{
                        // Any other scheme is loaded by the WebView itself.
                        return false;
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }
            });

            mWebView.loadUrl("https://apps.example/");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving its window when the activity closes
        // mid-load.
        if(progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
