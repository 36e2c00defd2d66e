/*
 * Shows one web page, given as a URL, in an AdvancedWebView, with a loading dialog over it until
 * the page finishes or ten seconds pass. The URL is stored in the fragment's arguments and read
 * back in onCreateView. The fragment's resume, pause and activity-result calls are passed on to
 * the web view. MyBrowser keeps link navigation inside the view and shares the timeout flag with a
 * background thread that closes the dialog.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.AppLoader;

import im.delight.android.webview.AdvancedWebView;

public class Price_List_Web extends Fragment {

    AdvancedWebView mWebView;
    public static final String Balance = "balance";
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String SCHEME_CODE = "scode";
    public static final String ELE_MOB = "elemob";
    SharedPreferences sharedpreferences;
    String webUrl;
    private AppLoader loadingDialog;
     /**
      * Written by the timer thread started for each page and by onPageFinished on the WebView
      * callback. A finish clears it, so the timer does not dismiss the dialog a second time.
      */
     boolean timeout;

    /**
     * Putting the URL into arguments instead of a field lets it come back when the system
     * recreates the fragment through the empty constructor.
     */
    public Price_List_Web(String webUrl) {
        Bundle args = new Bundle();
        args.putString("webUrl", webUrl);
        setArguments(args);
    }

    /** For the system to recreate the fragment; webUrl comes back from its arguments. */
    public Price_List_Web() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException if the fragment was created with no
        // arguments.
        webUrl = requireArguments().getString("webUrl");
        View view = inflater.inflate(R.layout.frg_profile_web, container, false);
        init(view);
        // The loader is shown before loadUrl, so it is already up when onPageStarted fires.
        showDialog();
        if (mWebView != null) {
            mWebView.setWebViewClient(new MyBrowser());
        }

        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.loadUrl(webUrl);
        // Download links are not fetched in the view; the URL is passed to another app through
        // ACTION_VIEW.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        return view;
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }
    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        // The web view is paused before the fragment's own pause, the reverse of the order used in
        // onResume.
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are passed on to AdvancedWebView, which can handle results for requests it
        // started.
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    public void init(View v) {
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        mWebView = v.findViewById(R.id.webView);

    }

    private void showDialog() {
        // A new loader is created for each view creation, and the dismiss calls in MyBrowser refer
        // to it through this field.
        loadingDialog = new AppLoader(getActivity(), true, null);
        loadingDialog.setCancelable(true);
        loadingDialog.show();

    }
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same view, and returning true stops the system from
            // opening another app for it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Dismiss the loading dialog if the page has not finished within 10 seconds
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The flag is set when the thread starts, so a page that finished earlier
                    // cannot leave it false for this wait.
                    timeout = true;
                    try {
                        Thread.sleep(10000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // After 10000 ms the dialog is dismissed only if no onPageFinished has since
                    // cleared the flag: a page done in 3 s leaves it false, while one still
                    // loading at 10 s has its dialog closed.
                    if (timeout && loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }).start();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Clearing the flag first stops any running timer from dismissing again, and the
            // dialog is closed right away if it is showing.
            timeout = false;
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }
}
