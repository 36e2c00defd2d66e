/*
 * Lists news channels as cards with a name and a logo, one per ChannelModel in the list passed in.
 * Each row's highlight comes from the model's own isSelected flag, so whoever owns the list moves
 * the selection by changing those flags and notifying the adapter. onCreateViewHolder inflates the
 * row binding, and onBindViewHolder fills it and starts the image load.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.livenews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutNewByRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;

import java.util.ArrayList;

public final class NewsByAdapter extends RecyclerView.Adapter<NewsByAdapter.NewsByViewHolder> {
   private final Context context;
   /**
    * Kept by reference; the adapter never changes it or its selection flags itself.
    */
   private final ArrayList<DataModel.ChannelModel> list;

   public NewsByAdapter(Context context, ArrayList<DataModel.ChannelModel> list) {
      super();
      this.context = context;
      this.list = list;
   }

   public final Context getContext() {
      return this.context;
   }

   @Override
   public int getItemCount() {
      return this.list.size();
   }

   @Override
   public void onBindViewHolder(NewsByViewHolder holder, int position) {
      // Any exception during binding is caught, so the row stays as far as it got, for example
      // with a title but no new colour or image.
      try {
         holder.getBinding().titleText.setText(this.list.get(position).getChannelName());
         if (this.list.get(position).isSelected()) {
            holder.getBinding().cardView.setCardBackgroundColor(this.context.getColor(R.color.news_card_bg));
         } else {
            // The unselected colour must also be set, or a recycled card would keep the highlight
            // of a selected row.
            holder.getBinding().cardView.setCardBackgroundColor(this.context.getColor(R.color.pin_scanned_row_bg));
         }

         AppLog.Companion.printLog(this.list.get(position).getChannelImagePath());
         // Glide loads the image asynchronously, tied to this context, and places the result into
         // the row's image view when it arrives.
         Glide.with(this.context).load(this.list.get(position).getChannelImagePath()).into(holder.getBinding().imageView);
      } catch (Exception e) {
      }

   }

   @Override
   public NewsByViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutNewByRowItemBinding binding = LayoutNewByRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new NewsByViewHolder(binding);
   }

   public final class NewsByViewHolder extends RecyclerView.ViewHolder {
      private final LayoutNewByRowItemBinding binding;

      public NewsByViewHolder(LayoutNewByRowItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final LayoutNewByRowItemBinding getBinding() {
         return this.binding;
      }
   }
}
