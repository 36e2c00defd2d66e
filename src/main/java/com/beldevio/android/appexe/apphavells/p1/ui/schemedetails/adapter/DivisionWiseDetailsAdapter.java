/*
 * Renders one row per division gift slab: the division name, two radio buttons reflecting the ST20
 * and SWB flags, and a background colour chosen from the combination of those flags. Each view
 * holder saves its layout's initial background when it is created, so a recycled row can be reset
 * to it.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutSchemeDivisionWiseRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;

public final class DivisionWiseDetailsAdapter extends RecyclerView.Adapter<DivisionWiseDetailsAdapter.MyViewHolder> {
   private final Context context;
   private ArrayList<DataModel.SchemeResultModel.ClsChildGiftSlab> list;

   @Override
   public void onBindViewHolder(DivisionWiseDetailsAdapter.MyViewHolder holder, int position) {
      holder.getBinding().divisionText.setText(this.list.get(position).getDivisionName());
      holder.getBinding().olSchemeRadioBtn.setChecked(this.list.get(position).getST20Flag());
      holder.getBinding().newSchemeRadioBtn.setChecked(this.list.get(position).getSwbFlag());
      // The flag pairs map to colours as follows: ST20 true and SWB false gives
      // not_eligible_for_bonus, false and true gives bonus_received_color, and both false gives
      // eligible_for_bonus. When both are true the row gets back its inflated default background.
      // Every branch sets the background, so a recycled holder never keeps the colour of its
      // previous row.
      if (this.list.get(position).getST20Flag() && !this.list.get(position).getSwbFlag()) {
         holder.getBinding().currentSchemeLayout.setBackgroundColor(this.context.getColor(R.color.not_eligible_for_bonus));
      } else if (!this.list.get(position).getST20Flag() && this.list.get(position).getSwbFlag()) {
         holder.getBinding().currentSchemeLayout.setBackgroundColor(this.context.getColor(R.color.bonus_received_color));
      } else if (!this.list.get(position).getST20Flag() && !this.list.get(position).getSwbFlag()) {
         holder.getBinding().currentSchemeLayout.setBackgroundColor(this.context.getColor(R.color.eligible_for_bonus));
      } else {
         // Builds a fresh drawable from the saved constant state instead of sharing one Drawable
         // instance across rows. A null state clears the background.
         holder.getBinding().currentSchemeLayout.setBackground(holder.defaultBackground == null ? null : holder.defaultBackground.newDrawable());
      }

   }

   @Override
   public int getItemCount() {
      return this.list.size();
   }

   @Override
   public DivisionWiseDetailsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutSchemeDivisionWiseRowItemBinding binding = LayoutSchemeDivisionWiseRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new DivisionWiseDetailsAdapter.MyViewHolder(binding);
   }

   public final Context getContext() {
      return this.context;
   }

   public DivisionWiseDetailsAdapter(Context context, ArrayList<DataModel.SchemeResultModel.ClsChildGiftSlab> list) {
      super();
      this.context = context;
      this.list = list;
   }

   public final class MyViewHolder extends RecyclerView.ViewHolder {
      private final LayoutSchemeDivisionWiseRowItemBinding binding;
      /**
       * The constant state of the background as inflated, captured before any bind changes it. It
       * is null when the layout had no background or the drawable exposes no constant state.
       */
      private final Drawable.ConstantState defaultBackground;

      public final LayoutSchemeDivisionWiseRowItemBinding getBinding() {
         return this.binding;
      }

      public MyViewHolder(LayoutSchemeDivisionWiseRowItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
         Drawable background = binding.currentSchemeLayout.getBackground();
         this.defaultBackground = background == null ? null : background.getConstantState();
      }
   }
}
