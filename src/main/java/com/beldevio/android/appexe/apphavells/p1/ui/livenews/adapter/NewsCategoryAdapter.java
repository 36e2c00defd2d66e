/*
 * Lists news channel categories as cards with a name and an image, one per ChannelCategoryModel in
 * the list passed in. The highlight follows each model's isSelected flag, so the list's owner
 * changes the flags and notifies the adapter to move it. onCreateViewHolder inflates the row
 * binding, and onBindViewHolder sets the text, colour and image.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.livenews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutNewsCategoryRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

public final class NewsCategoryAdapter extends RecyclerView.Adapter<NewsCategoryAdapter.CategoryViewHolder> {
   private final Context context;
   /**
    * Typed as List, unlike the other adapters, and read directly on every bind without copying.
    */
   private final List<DataModel.ChannelCategoryModel> list;

   public NewsCategoryAdapter(Context context, List<DataModel.ChannelCategoryModel> list) {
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
   public void onBindViewHolder(CategoryViewHolder holder, int position) {
      // An exception while binding is caught and the row keeps whatever had been set before it.
      try {
         holder.getBinding().titleText.setText(this.list.get(position).getChannelCatName());
         if (this.list.get(position).isSelected()) {
            holder.getBinding().cardView.setCardBackgroundColor(this.context.getColor(R.color.news_card_bg));
         } else {
            // Both colours are set explicitly because a recycled card would otherwise keep the
            // previous row's background.
            holder.getBinding().cardView.setCardBackgroundColor(this.context.getColor(R.color.pin_scanned_row_bg));
         }

         // The category image is fetched asynchronously by Glide and shown in the row's image view
         // once it loads.
         Glide.with(this.context).load(this.list.get(position).getCatImagePath()).into(holder.getBinding().imageView);
      } catch (Exception e) {
      }

   }

   @Override
   public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutNewsCategoryRowItemBinding binding = LayoutNewsCategoryRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new CategoryViewHolder(binding);
   }

   public final class CategoryViewHolder extends RecyclerView.ViewHolder {
      private final LayoutNewsCategoryRowItemBinding binding;

      public CategoryViewHolder(LayoutNewsCategoryRowItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final LayoutNewsCategoryRowItemBinding getBinding() {
         return this.binding;
      }
   }
}
