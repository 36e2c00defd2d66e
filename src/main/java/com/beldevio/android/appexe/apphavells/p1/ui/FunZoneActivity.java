/*
 * Shows a web page in a WebView, taking the address and toolbar title from the fun_zone_link and
 * title intent extras. JavaScript and DOM storage are enabled. Because a plain WebViewClient is
 * set, links load inside the view. Back first steps through the WebView's history and leaves the
 * screen only when none is left, while the toolbar Up button always finishes.
 */
package com.beldevio.android.appexe.apphavells.p1.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityNewsDetailsBinding;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;

import app.util.NetworkUtils;

public final class FunZoneActivity extends BaseActivity {

    /**
     * Set in onCreate. onBackPressed reads it without a null check, so it relies on onCreate
     * having run.
     */
    private ActivityNewsDetailsBinding binding;

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityNewsDetailsBinding inflate = ActivityNewsDetailsBinding.inflate(getLayoutInflater());
        NetworkUtils.checkNotNullValue("inflate(layoutInflater)", inflate);
        this.binding = inflate;
        setContentView(inflate.getRoot());
        String webUrl = getIntent().getStringExtra("fun_zone_link");
        String title = getIntent().getStringExtra("title");
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        NetworkUtils.checkNotNullValue("findViewById(R.id.toolbar)", toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            // A missing title extra passes null as the title.
            supportActionBar.setTitle(title);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // With no link extra nothing is loaded, and the view stays empty.
        if (webUrl != null) {
            binding.webView.loadUrl(webUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        NetworkUtils.checkNotNullParameter("item", menuItem);
        // Up finishes at once, skipping the WebView history that back would walk.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

}
