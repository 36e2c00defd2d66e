package com.beldevio.android.appexe.apphavells.p1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Shows one news page in a WebView; links the page opens stay in it.
 */
public class Frg_News extends Fragment {

    String url;

    public Frg_News(String url) {
        Bundle args = new Bundle();
        args.putString("url", url);
        setArguments(args);
    }

    /** For the system to recreate the fragment; the URL comes back from its arguments. */
    public Frg_News() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        url = requireArguments().getString("url");
        WebView webView = new WebView(requireContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        return webView;
    }
}
