/*
 * Lists news items with a title, a date and a "know more" button. Each button gets an
 * AdapterClickRouter built with the row position, code 8 and this adapter. That router calls back
 * into the static entry points here, and these start NewsDetailsActivity with the row's link in
 * the "news_link" extra. Both public static methods go through the same private helper, so either
 * name opens the same screen.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.livenews.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutNewsListRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.AdapterClickRouter;
import com.beldevio.android.appexe.apphavells.p1.ui.livenews.NewsDetailsActivity;

import java.util.ArrayList;

public final class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.NewsListViewHolder> {
   private final Context context;
   private final ArrayList<DataModel.NewsListModel> list;

   public NewsListAdapter(Context context, ArrayList<DataModel.NewsListModel> list) {
      super();
      this.context = context;
      this.list = list;
   }

   /**
    * Takes the adapter as a parameter because it is static and is reached from outside the
    * instance.
    */
   public static void openNewsDetails(NewsListAdapter adapter, int position, View view) {
      startNewsDetails(adapter, position, view);
   }

   /** The name AdapterClickRouter (case 8) calls. */
   public static void onKnowMoreClick(NewsListAdapter adapter, int position, View view) {
      startNewsDetails(adapter, position, view);
   }

   // Opens the news link of the given row in NewsDetailsActivity
   private static final void startNewsDetails(NewsListAdapter adapter, int position, View view) {
      Intent intent = new Intent(adapter.context, NewsDetailsActivity.class);
      // The extra key must match the one NewsDetailsActivity reads in onCreate, or the web view
      // opens blank.
      intent.putExtra("news_link", adapter.list.get(position).getLink());
      // The activity is started from the context given to the constructor, not from the clicked
      // view.
      adapter.context.startActivity(intent);
   }

   public final Context getContext() {
      return this.context;
   }

   @Override
   public int getItemCount() {
      return this.list.size();
   }

   @Override
   public void onBindViewHolder(NewsListViewHolder holder, int position) {
      holder.getBinding().newsTitleText.setText(this.list.get(position).getNewsTitle());
      holder.getBinding().datetTimeText.setText(this.list.get(position).getDate());
      // The position is fixed when the row is bound, so the adapter must be notified after items
      // are inserted or removed, or the button will open the wrong row's link.
      holder.getBinding().knowMoreBtn.setOnClickListener(new AdapterClickRouter(position, 8, this));
   }

   @Override
   public NewsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutNewsListRowItemBinding binding = LayoutNewsListRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new NewsListViewHolder(binding);
   }

   public final class NewsListViewHolder extends RecyclerView.ViewHolder {
      private final LayoutNewsListRowItemBinding binding;

      public NewsListViewHolder(LayoutNewsListRowItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final LayoutNewsListRowItemBinding getBinding() {
         return this.binding;
      }
   }
}
