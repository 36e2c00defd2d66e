/*
 * Shows a news article in a full-screen WebView under a toolbar titled with the news string.
 * onCreate loads the URL from the "news_link" extra. The back key first walks back through the web
 * view's history, and the toolbar's up arrow closes the screen.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.livenews;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityNewsDetailsBinding;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;

public final class NewsDetailsActivity extends BaseActivity {
   private ActivityNewsDetailsBinding binding;

   @Override
   public void onBackPressed() {
      // Navigate back inside the web view before leaving the screen
      if (this.binding.webView.canGoBack()) {
         this.binding.webView.goBack();
      } else {
         super.onBackPressed();
      }

   }

   @Override
   @SuppressLint({"SetJavaScriptEnabled"})
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityNewsDetailsBinding binding = ActivityNewsDetailsBinding.inflate(this.getLayoutInflater());
      // Stored in a field because onBackPressed needs the web view after onCreate has returned.
      this.binding = binding;
      this.setContentView(binding.getRoot());
      View toolbarView = this.findViewById(R.id.toolbar);
      this.setSupportActionBar((Toolbar)toolbarView);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle(this.getString(R.string.news));
      }

      // Read again for the up-arrow setting; both calls check for null because the toolbar lookup
      // may leave no action bar.
      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      String newsLink = this.getIntent().getStringExtra("news_link");
      // Setting a plain WebViewClient keeps followed links inside this WebView instead of handing
      // them to another app.
      this.binding.webView.setWebViewClient(new WebViewClient());
      this.binding.webView.getSettings().setJavaScriptEnabled(true);
      // Without the extra, the page stays blank and nothing is loaded.
      if (newsLink != null) {
         this.binding.webView.loadUrl(newsLink);
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The up arrow finishes the activity directly, skipping the web history that the back key
      // walks through.
      if (item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }
}
