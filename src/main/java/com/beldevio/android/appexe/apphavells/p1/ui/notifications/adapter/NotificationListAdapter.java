/*
 * Lists notifications in a RecyclerView, showing message, date and a read or unread label whose
 * text and background colour follow the item's read flag. onDetailsClicked hands off to
 * openNotificationDetails. That method marks the item read, redraws the rows and starts
 * NotificationDetailsActivity with the model as the notification_data extra. The flag is set on
 * the model objects inside the list passed in, so anyone else holding that list sees the change.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.notifications.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutNotificationListItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.AdapterClickRouter;
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.NotificationDetailsActivity;

import java.util.List;

public final class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder> {
   private final Context context;
   private final List<DataModel.NotificationModel> list;

   public NotificationListAdapter(Context context, List<DataModel.NotificationModel> list) {
      super();
      this.context = context;
      this.list = list;
   }

   /**
    * Public static entry into the private details flow for a given row index.
    */
   public static void onDetailsClicked(NotificationListAdapter adapter, int position, View it) {
      openNotificationDetails(adapter, position, it);
   }

   @Override
   public int getItemCount() {
      return this.list.size();
   }

   // Marks the notification as read and opens its details screen
   private static final void openNotificationDetails(NotificationListAdapter adapter, int position, View it) {
      // The flag is set before the Intent is built, so the model put in the extra already carries
      // read as true.
      adapter.list.get(position).setRead(true);
      // Rebinds all rows rather than just this one; onBindViewHolder then shows the read label and
      // colour for it.
      adapter.notifyDataSetChanged();
      Intent intent = new Intent(adapter.context, NotificationDetailsActivity.class);
      // putExtra has to accept the model, so NotificationModel must be Parcelable or Serializable.
      intent.putExtra("notification_data", adapter.list.get(position));
      adapter.context.startActivity(intent);
   }

   public final Context getContext() {
      return this.context;
   }

   @SuppressLint("NotifyDataSetChanged")
   @Override
   public void onBindViewHolder(NotificationViewHolder holder, final int position) {
      holder.getBinding().notificationTitleText.setText(this.list.get(position).getNotificationMsg());
      holder.getBinding().datetTimeText.setText(this.list.get(position).getNotificationDate());
      // Both branches set text and colour, so a recycled row never keeps the label from its
      // previous item.
      if (this.list.get(position).isRead()) {
         holder.getBinding().readUnreadText.setText(this.context.getString(R.string.read));
         holder.getBinding().readUnreadText.setBackgroundColor(this.context.getColor(R.color.news_card_bg));
      } else {
         holder.getBinding().readUnreadText.setText(this.context.getString(R.string.unread));
         holder.getBinding().readUnreadText.setBackgroundColor(this.context.getColor(R.color.splash_bg));
      }

      // Each bind attaches a new router holding this position, code 11 and the adapter.
      holder.getBinding().detailsBtn.setOnClickListener(new AdapterClickRouter(position, 11, this));
   }

   @Override
   public NotificationListAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutNotificationListItemBinding layoutInflate = LayoutNotificationListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new NotificationViewHolder(layoutInflate);
   }

   public final class NotificationViewHolder extends RecyclerView.ViewHolder {
      private final LayoutNotificationListItemBinding binding;

      public NotificationViewHolder(LayoutNotificationListItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final LayoutNotificationListItemBinding getBinding() {
         return this.binding;
      }
   }
}
