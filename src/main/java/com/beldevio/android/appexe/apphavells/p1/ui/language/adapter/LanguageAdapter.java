/*
 * Shows the selectable languages as radio-button cards, one row per entry of the list given to the
 * constructor. onCreateViewHolder inflates each row through view binding and wraps it in
 * LanguageViewHolder. onBindViewHolder fills the row with the language name and checks the card
 * whose code equals the value saved under "language_key". The list is kept by reference, so the
 * owner changes it and then notifies the adapter.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.language.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutLanguageRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Objects;

public final class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {
   private final Context context;
   /**
    * Assigned directly, not copied, so getItemCount and every bind read the caller's current
    * contents.
    */
   private final ArrayList<DataModel.LanguageModel> languageList;

   public LanguageAdapter(Context context, ArrayList<DataModel.LanguageModel> languageList) {
      super();
      this.context = context;
      this.languageList = languageList;
   }

   public final Context getContext() {
      return this.context;
   }

   @Override
   public int getItemCount() {
      return this.languageList.size();
   }

   @Override
   public void onBindViewHolder(LanguageViewHolder holder, int position) {
      // The preference is read again on every bind, so after the saved language changes, a notify
      // call is enough to move the check mark.
      holder.getBinding().radioButton.setText(this.languageList.get(position).getSLanguage());
      // Highlight the row whose language code matches the saved language
      if (Objects.equals(this.languageList.get(position).getSLanguageCode(), String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")))) {
         // String.valueOf turns a null preference into the text "null", and Objects.equals accepts
         // a null language code, so neither case throws here.
         holder.getBinding().cardView.setCardBackgroundColor(this.context.getColor(R.color.news_card_bg));
         holder.getBinding().radioButton.setChecked(true);
      } else {
         // Both branches set the colour and the checked state because a recycled holder still
         // shows the values of the row it held before.
         holder.getBinding().cardView.setCardBackgroundColor(this.context.getColor(R.color.app_version));
         holder.getBinding().radioButton.setChecked(false);
      }

   }

   @Override
   public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutLanguageRowItemBinding binding = LayoutLanguageRowItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      return new LanguageViewHolder(binding);
   }

   public final class LanguageViewHolder extends RecyclerView.ViewHolder {
      private final LayoutLanguageRowItemBinding binding;

      public LanguageViewHolder(LayoutLanguageRowItemBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public final LayoutLanguageRowItemBinding getBinding() {
         return this.binding;
      }
   }
}
