/*
 * Shows the news items of one feed category passed in the starting intent. onCreate fills the
 * header, then downloads and parses the category's RSS feed on a plain background thread with
 * readFeed. It hands the result back to the main thread, where onNewsLoaded either binds it to the
 * list or shows an error. The loader is shown only after the network check passes, and
 * onNewsLoaded is the only place that stops it.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.livenews;

import android.os.Bundle;
import android.util.Xml;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityNewsListBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.livenews.adapter.NewsListAdapter;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * The news of an RSS category (extra "newsData", a ChannelCategoryModel): reads the category's feed
 * and lists each item's title, date and link; "Know more" opens the link in NewsDetailsActivity.
 */
public final class NewsListActivity extends BaseActivity {
   private ActivityNewsListBinding binding;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = ActivityNewsListBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      DataModel.ChannelCategoryModel category = (DataModel.ChannelCategoryModel) getIntent().getSerializableExtra("newsData");
      if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      // A missing extra leaves only the action bar working: no header, list or request.
      if (category == null) return;
      setTitle(category.getChannelCatName());
      binding.categoryTitleText.setText(category.getChannelCatName());
      Glide.with(this).load(category.getCatImagePath()).into(binding.categoryImageView);
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
      // When offline, no request is made and the loader never appears, so nothing has to stop it.
      if (!isNetworkConnected(this)) {
         showSnackBar(binding.getRoot(), getString(R.string.error_internet_connection));
         return;
      }
      showLoader(this);
      // The URL is read into a local so that the thread lambda captures only this string.
      String feed = category.rSSFeedURL;
      // The feed is read off the main thread; the list is shown on it
      new Thread(() -> {
         ArrayList<DataModel.NewsListModel> list = readFeed(feed);
         runOnUiThread(() -> onNewsLoaded(list));
      }).start();
   }

   private void onNewsLoaded(ArrayList<DataModel.NewsListModel> list) {
      stopLoader();
      // If the user left while the feed was loading, the loader is still dismissed, but no adapter
      // is attached to a closing screen.
      if (isFinishing()) return;
      // A null list means the download or parse threw. A feed with no items gives an empty list
      // instead, which shows an empty list without an error.
      if (list == null) {
         showSnackBar(binding.getRoot(), getString(R.string.error_api));
      } else {
         binding.recyclerView.setAdapter(new NewsListAdapter(this, list));
      }
   }

   /** The items of an RSS 2.0 feed (title, pubDate, link), or null when it can't be read. */
   private static ArrayList<DataModel.NewsListModel> readFeed(String url) {
      try {
         HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
         try (InputStream in = connection.getInputStream()) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser take the charset from the XML declaration.
            parser.setInput(in, null);
            ArrayList<DataModel.NewsListModel> list = new ArrayList<>();
            DataModel.NewsListModel item = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
               if (event != XmlPullParser.START_TAG) continue;
               String tag = parser.getName();
               // Fields are filled only after the first item start tag. For example, in
               // "<channel><title>Feed</title><item><title>A</title>", the channel's "Feed" is
               // skipped and the item gets "A".
               if (tag.equals("item")) {
                  item = new DataModel.NewsListModel();
                  list.add(item);
               } else if (item != null && tag.equals("title")) {
                  // nextText returns the element's text and moves the parser to its end tag, so
                  // the loop continues after it.
                  item.newsTitle = parser.nextText();
               } else if (item != null && tag.equals("pubDate")) {
                  item.date = parser.nextText();
               } else if (item != null && tag.equals("link")) {
                  item.link = parser.nextText();
               }
            }
            return list;
         } finally {
            connection.disconnect();
         }
      } catch (Exception e) {
         // Any failure, whether a bad URL, I/O or malformed XML, collapses to null for
         // onNewsLoaded to report.
         return null;
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // The up arrow closes the screen instead of going to a parent activity.
      if (item.getItemId() == android.R.id.home) {
         finish();
         return true;
      }
      return super.onOptionsItemSelected(item);
   }
}
