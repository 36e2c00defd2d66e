/*
 * Shows the user's registration page from the web portal in an AdvancedWebView, keyed by the
 * mobile number saved in shared preferences. onCreateView loads preferences, finds the web view,
 * sets a client that keeps links in place and loads the built URL. The fragment's lifecycle and
 * activity-result calls are passed on to the web view, and onDestroy releases it.
 */
package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.beldevio.android.appexe.apphavells.p1.R;

import im.delight.android.webview.AdvancedWebView;

public class Profile extends Fragment {

    ProgressDialog progressDialog;
    AdvancedWebView mWebView;
    public static final String Ret_Mobile = "retmob";
    public static final String Balance = "balance";
    public static final String MyPREFERENCES = "MyPrefs";
    public static final String Tab_No = "tabNo";
    public static final String SYNC_DATE = "synchdate";
    SharedPreferences sharedpreferences;
    String balance = null;



    public Profile() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_profile, container, false);
        // Preferences are loaded here and again in init; both calls refer to the same MyPrefs
        // file.
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);

        init(view);



        if (mWebView != null) {
            mWebView.setWebViewClient(new MyBrowser());
        }

        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The query holds the stored mobile number, with "" when none is saved, plus fixed
        // SchemeCode and Source values. The whole URL goes through ServiceHandler.at before
        // loading.
        mWebView.loadUrl(com.beldevio.android.appexe.apphavells.p1.services.ServiceHandler.at("https://portal.example/EmployeeUser/CreateEditUserRegistrationMob?MobileNo=" + sharedpreferences.getString(Ret_Mobile, "") + "&SchemeCode=SCPM0021" + "&Source="+"MOV"));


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
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The web view is destroyed before the fragment's own onDestroy runs.
        if (mWebView != null) {
            mWebView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        mWebView.onActivityResult(requestCode, resultCode, intent);
    }

    public void init(View v) {
        sharedpreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        mWebView = v.findViewById(R.id.webView);

    }

    /**
     * Loads every clicked link in this same web view instead of handing it to another app.
     */
    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

}
