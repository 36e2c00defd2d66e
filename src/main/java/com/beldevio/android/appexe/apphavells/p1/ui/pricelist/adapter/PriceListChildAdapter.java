/*
 * Fills the two-column brochure grid inside a price list row. Each item shows its title in upper
 * case as the file type label, and its thumbnail loaded with Glide. A tap on the thumbnail goes
 * through AdapterClickRouter to onBrochureClick, which forwards to onItemClick. onItemClick hands
 * the brochure URL to the system as a view intent so that another app can open it.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.pricelist.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutPriceListChildRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.AdapterClickRouter;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class PriceListChildAdapter extends RecyclerView.Adapter {
    private final Context context;
    private ArrayList<DataModel.BrochureModel> list;

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        private final LayoutPriceListChildRowItemBinding binding;

        public MyViewHolder(LayoutPriceListChildRowItemBinding layoutPriceListChildRowItemBinding) {
            super(layoutPriceListChildRowItemBinding.getRoot());
            this.binding = layoutPriceListChildRowItemBinding;
        }

        public final LayoutPriceListChildRowItemBinding getBinding() {
            return this.binding;
        }
    }

    public PriceListChildAdapter(Context context, ArrayList<DataModel.BrochureModel> arrayList) {
        this.context = context;
        this.list = arrayList;
    }

    // Opens the brochure link of the clicked item, if it has one.
    public static void onItemClick(PriceListChildAdapter priceListChildAdapter, int i, View view) {
        // A URL equal to the empty string makes the click do nothing. Any other value is parsed
        // and sent as an ACTION_VIEW intent, so for example a web link opens in whatever app
        // handles it.
        if (!Objects.equals(priceListChildAdapter.list.get(i).getPriceListBroucherURL(), "")) {
            try {
                priceListChildAdapter.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(priceListChildAdapter.list.get(i).getPriceListBroucherURL())));
            } catch (Exception e) {
                // No app can open the link; the click is ignored.
            }
        }
    }

    /** The name AdapterClickRouter (case 13) calls. */
    public static void onBrochureClick(PriceListChildAdapter priceListChildAdapter, int i, View view) {
        onItemClick(priceListChildAdapter, i, view);
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        onBindViewHolder((MyViewHolder) holder, i);
    }

    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        TextView textView = myViewHolder.getBinding().fileTypeText;
        String priceListBroucherTitle = this.list.get(i).getPriceListBroucherTitle();
        Locale locale = Locale.ROOT;
        // Locale.ROOT makes the upper-casing the same whatever the device language is, so "pdf"
        // always becomes "PDF", even under locales with their own rules for the letter i.
        String upperCase = priceListBroucherTitle.toUpperCase(locale);
        textView.setText(upperCase);
        Glide.with(this.context).load(this.list.get(i).getPriceListBroucherThumb()).into(myViewHolder.getBinding().imageView);
        // Only the thumbnail is clickable. The router gets the position and type 13 and calls back
        // into this adapter with them.
        myViewHolder.getBinding().imageView.setOnClickListener(new AdapterClickRouter(i, 13, this));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutPriceListChildRowItemBinding inflate = LayoutPriceListChildRowItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(inflate);
    }
}
