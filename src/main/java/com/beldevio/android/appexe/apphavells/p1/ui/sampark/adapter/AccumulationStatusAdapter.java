/*
 * Shows scanned pin groups as expandable rows, each with a nested RecyclerView that lists that
 * group's pins through AccumulationStatusChildAdapter. Whether a row is open lives in the model's
 * expanded flag and not in the view, so onBindViewHolder redraws the right state when a recycled
 * holder is reused. A click on a row with at least one pin flips that flag and restyles the row at
 * once, and a later bind applies the same styling from the flag. All nested lists share one
 * RecycledViewPool owned by the adapter.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutScannedPinStatusItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;
import java.util.Locale;

public final class AccumulationStatusAdapter extends RecyclerView.Adapter<AccumulationStatusAdapter.MyViewHolder> {
    private final Context context;
    private ArrayList<DataModel.ScannedPinModel> list;
    /**
     * Shared by the inner RecyclerView of every row, so child item views scrolled away in one row
     * can be reused by another row instead of being inflated anew.
     */
    private final RecyclerView.RecycledViewPool viewPool;

    public AccumulationStatusAdapter(
            Context context,
            ArrayList<DataModel.ScannedPinModel> list) {
        super();
        this.context = context;
        this.list = list;
        this.viewPool = new RecyclerView.RecycledViewPool();
    }

    // Toggles the pin list of a row that has pins between expanded and collapsed
    private static final void onRowItemClick(
            AccumulationStatusAdapter this$0,
            int i,
            MyViewHolder holder,
            View view) {
        // Rows with an empty pin list ignore clicks and stay as they are.
        if (this$0.list.get(i).getPinList()
                .size() > 0) {
            // The view changes here are made directly instead of through a notify call. They must
            // match the expanded and collapsed branches in onBindViewHolder, or a row will look
            // different after it is rebound.
            if (!this$0.list.get(i).isExpanded()) {
                this$0.list.get(i).setExpanded(true);
                View rowItem = holder.getBinding().rowItem;
                Context context = this$0.context;
                rowItem.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_box_scanned_pin_status_row_blue_bg));
                holder.getBinding().pinLayout.setVisibility(View.VISIBLE);
                holder.getBinding().plusImage.setBackground(ContextCompat.getDrawable(this$0.context, R.mipmap.ic_close_white));
                return;
            }
            this$0.list.get(i).setExpanded(false);
            View rowItem = holder.getBinding().rowItem;
            Context context = this$0.context;
            rowItem.setBackground(ContextCompat.getDrawable(context, R.drawable.rounded_box_scanned_pin_status_row_bg));
            holder.getBinding().pinLayout.setVisibility(View.GONE);
            holder.getBinding().plusImage.setBackground(ContextCompat.getDrawable(this$0.context, R.mipmap.ic_plus));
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
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(
            MyViewHolder holder,
            int i) {
        TextView textView = holder.getBinding().pinText;
        String pinTitle = this.list.get(i)
                .getPinTitle();
        // Locale.ROOT keeps the upper-casing independent of the device language, so letters such
        // as i map the same way on every device.
        Locale locale = Locale.ROOT;
        String upperCase = pinTitle.toUpperCase(locale);
        textView.setText(upperCase);
        // Pin counts below ten are shown with a leading zero
        if (this.list.get(i)
                .getPinList()
                .size() < 10) {
            // For example, 7 pins give "07" and 12 pins give "12"; a count of 100 or more is shown
            // in full.
            holder.getBinding().totalPin.setText("0" + this.list.get(i)
                    .getPinList()
                    .size());
        } else {
            holder.getBinding().totalPin.setText(String.valueOf(this.list.get(i)
                    .getPinList()
                    .size()));
        }
        // A new child adapter is built on every bind, so the nested list reflects the pin list of
        // the row now bound.
        AccumulationStatusChildAdapter accumulationStatusChildAdapter = new AccumulationStatusChildAdapter(this.list.get(i)
                .getPinList());
        holder.getBinding().pinRecyclerView.setLayoutManager(new LinearLayoutManager(
                this.context, LinearLayoutManager.VERTICAL, false));
        // The layout manager and animator are also recreated on each bind; setHasFixedSize tells
        // the inner list that adapter changes do not alter its own size.
        holder.getBinding().pinRecyclerView.setHasFixedSize(true);
        holder.getBinding().pinRecyclerView.setItemAnimator(new DefaultItemAnimator());
        holder.getBinding().pinRecyclerView.setAdapter(accumulationStatusChildAdapter);
        holder.getBinding().pinRecyclerView.setRecycledViewPool(this.viewPool);
        if (this.list.get(i).isExpanded()) {
            holder.getBinding().rowItem.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_box_scanned_pin_status_row_blue_bg));
            holder.getBinding().pinLayout.setVisibility(View.VISIBLE);
            holder.getBinding().plusImage.setBackground(ContextCompat.getDrawable(this.context, R.mipmap.ic_close_white));
        } else {
            holder.getBinding().rowItem.setBackground(ContextCompat.getDrawable(this.context, R.drawable.rounded_box_scanned_pin_status_row_bg));
            holder.getBinding().pinLayout.setVisibility(View.GONE);
            holder.getBinding().plusImage.setBackground(ContextCompat.getDrawable(this.context, R.mipmap.ic_plus));
        }
        // The listener captures the position given to this bind, and the click handler indexes the
        // list with it.
        holder.getBinding().rowItem.setOnClickListener(view -> onRowItemClick(
                this,
                i,
                holder,
                view));
    }

    @Override
    public MyViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int i) {
        LayoutScannedPinStatusItemBinding inflate = LayoutScannedPinStatusItemBinding.inflate(LayoutInflater.from(
                viewGroup.getContext()),
                viewGroup,
                false);
        return new
                MyViewHolder(
                inflate);
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        private final LayoutScannedPinStatusItemBinding binding;

        public MyViewHolder(LayoutScannedPinStatusItemBinding layoutScannedPinStatusItemBinding) {
            super(
                    layoutScannedPinStatusItemBinding.getRoot());
            this.binding = layoutScannedPinStatusItemBinding;
        }

        public final LayoutScannedPinStatusItemBinding getBinding() {
            return this.binding;
        }
    }
}
