/*
 * Shows one expandable row per brand. Each bind loads the brand image with Glide, sets the name,
 * attaches a two-column grid of brochures through PriceListChildAdapter, and restores the expanded
 * state stored on the model. A tap on the row goes through PriceListClickListener, type 0, to
 * onItemClick. onItemClick flips that state and updates the brochure area and the arrow directly
 * on the holder it was given.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.pricelist.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.bumptech.glide.RequestBuilder;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutPriceListRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;
import java.util.Objects;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import com.bumptech.glide.Glide;
import androidx.core.content.ContextCompat;

public final class PriceListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private ArrayList<DataModel.PriceListModel> list;
    /**
     * One pool is shared by every nested brochure grid, so item views can be reused across rows
     * instead of each grid keeping its own.
     */
    private final RecyclerView.RecycledViewPool viewPool;

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        private final LayoutPriceListRowItemBinding binding;

        public MyViewHolder(LayoutPriceListRowItemBinding layoutPriceListRowItemBinding) {
            super(layoutPriceListRowItemBinding.getRoot());
            this.binding = layoutPriceListRowItemBinding;
        }

        public final LayoutPriceListRowItemBinding getBinding() {
            return this.binding;
        }
    }

    public PriceListAdapter(Context context, ArrayList<DataModel.PriceListModel> arrayList) {
        this.context = context;
        this.list = arrayList;
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    // Expands or collapses the brochure list of the clicked row.
    public static void onItemClick(PriceListAdapter priceListAdapter, int i, MyViewHolder myViewHolder, View view) {
        // A click on a row whose brochure list is null or empty does nothing, so such rows never
        // expand. Expanding sets brochureLayout to VISIBLE (0) and the arrow up; collapsing sets
        // GONE (8) and the arrow down. The flag is written to the model so the next bind of this
        // position shows the same state.
        if (priceListAdapter.list.get(i).getBrandPriceListBroucher() != null) {
            ArrayList<DataModel.BrochureModel> brandPriceListBroucher = priceListAdapter.list.get(i).getBrandPriceListBroucher();
            Integer count = brandPriceListBroucher != null ? Integer.valueOf(brandPriceListBroucher.size()) : null;
            // count cannot be null here, because the list was checked as non-null just above.
            Objects.requireNonNull(count);
            if (count.intValue() > 0) {
                if (!priceListAdapter.list.get(i).isExpanded()) {
                    priceListAdapter.list.get(i).setExpanded(true);
                    myViewHolder.getBinding().brochureLayout.setVisibility(0);
                    myViewHolder.getBinding().arrowDownImage.setBackground(ContextCompat.getDrawable(priceListAdapter.context, R.mipmap.arrow_up_price));
                    return;
                }
                priceListAdapter.list.get(i).setExpanded(false);
                myViewHolder.getBinding().brochureLayout.setVisibility(8);
                myViewHolder.getBinding().arrowDownImage.setBackground(ContextCompat.getDrawable(priceListAdapter.context, R.mipmap.arrow_down_price));
            }
        }
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        onBindViewHolder((MyViewHolder) holder, i);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        ((RequestBuilder) Glide.with(this.context).load(this.list.get(i).getBrandImage()).transform(new CenterCrop())).into(myViewHolder.getBinding().brandImage);
        myViewHolder.getBinding().brandNameText.setText(this.list.get(i).getBrandName());
        ArrayList<DataModel.BrochureModel> brandPriceListBroucher = this.list.get(i).getBrandPriceListBroucher();
        // A null brochure list leaves the nested grid with no adapter, so it shows no items.
        PriceListChildAdapter priceListChildAdapter = null;
        if (brandPriceListBroucher != null) {
            priceListChildAdapter = new PriceListChildAdapter(this.context, brandPriceListBroucher);
        }
        // A new layout manager and adapter are made on each bind, so a recycled holder never keeps
        // the previous brand's brochures.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 2);
        myViewHolder.getBinding().recyclerView.setLayoutManager(gridLayoutManager);
        myViewHolder.getBinding().recyclerView.setHasFixedSize(true);
        myViewHolder.getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
        myViewHolder.getBinding().recyclerView.setAdapter(priceListChildAdapter);
        myViewHolder.getBinding().recyclerView.setRecycledViewPool(this.viewPool);
        // Visibility and arrow are set both ways on every bind, because a recycled holder may
        // still show the state of the row it displayed before.
        myViewHolder.getBinding().brochureLayout.setVisibility(this.list.get(i).isExpanded() ? 0 : 8);
        myViewHolder.getBinding().arrowDownImage.setBackground(ContextCompat.getDrawable(this.context, this.list.get(i).isExpanded() ? R.mipmap.arrow_up_price : R.mipmap.arrow_down_price));
        // The listener captures this bind's position and holder, and a new listener replaces the
        // old one on each bind.
        myViewHolder.getBinding().rowItem.setOnClickListener(new PriceListClickListener(this, i, myViewHolder, 0));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutPriceListRowItemBinding inflate = LayoutPriceListRowItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(inflate);
    }
}
