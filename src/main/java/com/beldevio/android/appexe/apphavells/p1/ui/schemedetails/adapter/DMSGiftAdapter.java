/*
 * Binds a list of product coupons to gift rows, each with a title and a Glide-loaded image.
 * Whether a row reveals its product depends on the scheme mode passed at construction and on each
 * coupon's status.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutDmsGiftItemRowBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;

public final class DMSGiftAdapter extends RecyclerView.Adapter<DMSGiftAdapter.MyViewHolder> {
   private ArrayList<DataModel.ProductCouponModel> list;
   private final Context context;
   /**
    * Compared with "inactive". In that mode every row shows its product whatever its status.
    */
   private final String schemeMode;

   @Override
   public void onBindViewHolder(DMSGiftAdapter.MyViewHolder holder, int position) {
      holder.getBinding().titleText.setText(this.list.get(position).getProductName());
      if ("inactive".equals(this.schemeMode)) {
         holder.getBinding().titleText.setText(this.list.get(position).getProductName());
         Glide.with(this.context).load(this.list.get(position).getProductImagePath()).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).into(holder.getBinding().imageView);
      } else if ("complete".equals(this.list.get(position).getStatus())) {
         holder.getBinding().titleText.setText(this.list.get(position).getProductName());
         Glide.with(this.context).load(this.list.get(position).getProductImagePath()).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).into(holder.getBinding().imageView);
      } else {
         holder.getBinding().titleText.setText(this.context.getString(R.string.open_your_gift));
         // Sending the giftback drawable through Glide, instead of setting it directly, makes
         // Glide clear any earlier request a recycled row started on this image view.
         Glide.with(this.context).load("").placeholder(R.mipmap.giftback).error(R.mipmap.giftback).into(holder.getBinding().imageView);
      }

   }

   @Override
   public int getItemCount() {
      return this.list.size();
   }

   @Override
   public DMSGiftAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutDmsGiftItemRowBinding binding = LayoutDmsGiftItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new DMSGiftAdapter.MyViewHolder(binding);
   }

   public final Context getContext() {
      return this.context;
   }

   public DMSGiftAdapter(Context context, String schemeMode, ArrayList<DataModel.ProductCouponModel> list) {
      super();
      this.context = context;
      this.schemeMode = schemeMode;
      this.list = list;
   }

   /**
    * Keeps the row's view binding so that onBindViewHolder reaches its views without lookups.
    */
   public final class MyViewHolder extends RecyclerView.ViewHolder {
      private final LayoutDmsGiftItemRowBinding binding;

      public final LayoutDmsGiftItemRowBinding getBinding() {
         return this.binding;
      }

      public MyViewHolder(LayoutDmsGiftItemRowBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
