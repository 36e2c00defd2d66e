/*
 * Lists gift slabs with their point threshold, title and image, each beside a radio button for
 * picking one slab. A click records the tapped position here and the slab id in
 * SchemeGiftSlabFragment's companion, then rebinds every row so the checked state follows the new
 * choice. Whether the buttons accept clicks depends on the fragment's act count and on each slab's
 * eligibility.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutSchemeGiftSlabRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.SchemeGiftSlabFragment;

import java.util.ArrayList;

public final class GiftSlabAdapter extends RecyclerView.Adapter<GiftSlabAdapter.MyViewHolder> {
   private ArrayList<DataModel.GiftSlabModel> list;
   private final Context context;
   /**
    * Position of the row the user picked. The constructor sets it to -1, meaning none, so no row
    * matches it until the first click.
    */
   private int pos;
   private final boolean isDisplayLogin;

   @Override
   public void onBindViewHolder(GiftSlabAdapter.MyViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
      holder.getBinding().pointSlabText.setText(String.valueOf(this.list.get(position).getSGiftSlabPoints()));
      holder.getBinding().giftTitleText.setText(this.list.get(position).getSGift());
      // Buttons are clickable only while the fragment's act count is 0, and then only for slabs
      // marked eligible. Any other count disables every button.
      if (SchemeGiftSlabFragment.Companion.getActCount() == 0) {
         holder.getBinding().radioButton.setEnabled(this.list.get(position).getEligibleGift());
      } else {
         holder.getBinding().radioButton.setEnabled(false);
      }

      // The listener captures this bind's position. Because a click triggers notifyDataSetChanged,
      // every row is rebound with current positions before the next click.
      holder.getBinding().radioButton.setOnClickListener(view -> onSlabClick(this, position, view));
      holder.getBinding().radioButton.setChecked(this.pos == position);
      // When isDisplayLogin is false, a slab flagged active is shown checked whatever pos holds.
      if (this.list.get(position).isActive() && !this.isDisplayLogin) {
         holder.getBinding().radioButton.setChecked(true);
      }

      Glide.with(this.context).load(this.list.get(position).getSFilePath()).placeholder(R.mipmap.no_image).error(R.mipmap.no_image).into(holder.getBinding().giftImage);
   }

   @Override
   public int getItemCount() {
      return this.list.size();
   }

   @Override
   public GiftSlabAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutSchemeGiftSlabRowItemBinding binding = LayoutSchemeGiftSlabRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new GiftSlabAdapter.MyViewHolder(binding);
   }

   public final Context getContext() {
      return this.context;
   }

   /**
    * Stores the choice in two places. pos drives the checked state inside this adapter, while the
    * slab id is written to SchemeGiftSlabFragment's companion, outside this adapter.
    */
   private static final void onSlabClick(GiftSlabAdapter adapter, int position, View view) {
      adapter.pos = position;
      SchemeGiftSlabFragment.Companion.setSlabId(adapter.list.get(position).getSlabId());
      adapter.notifyDataSetChanged();
   }

   public GiftSlabAdapter(Context context, boolean isDisplayLogin, ArrayList<DataModel.GiftSlabModel> list) {
      super();
      this.context = context;
      this.isDisplayLogin = isDisplayLogin;
      this.list = list;
      this.pos = -1;
   }

   public final class MyViewHolder extends RecyclerView.ViewHolder {
      private final LayoutSchemeGiftSlabRowItemBinding binding;

      public final LayoutSchemeGiftSlabRowItemBinding getBinding() {
         return this.binding;
      }

      public MyViewHolder(LayoutSchemeGiftSlabRowItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }
   }
}
