/*
 * Fills a RecyclerView with DashboardEntity rows, one accumulation-summary item per entry, showing
 * the scheme name, the transaction type and the points. onCreateViewHolder inflates a row and
 * wraps its binding in MyViewHolder, and onBindViewHolder then fills that row from the entry at
 * the bound position. The constructor keeps the list by reference, so getItemCount reads its
 * current size on each call.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.DashboardEntity;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutAccumulationSummaryItemBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

public final class RedemptionSummaryAdapter extends RecyclerView.Adapter<RedemptionSummaryAdapter.MyViewHolder> {

    private final Context context;
    private ArrayList<DashboardEntity> list;

    public RedemptionSummaryAdapter(Context context, ArrayList<DashboardEntity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the row's view binding so each bind reaches its TextViews directly.
     */
    public final class MyViewHolder extends RecyclerView.ViewHolder {

        private final LayoutAccumulationSummaryItemBinding binding;

        public MyViewHolder(LayoutAccumulationSummaryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LayoutAccumulationSummaryItemBinding getBinding() {
            return this.binding;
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
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        // The layout's divisionText view shows the transaction type in this adapter.
        myViewHolder.getBinding().schemeNameText.setText(this.list.get(i).getS_SchemePromName());
        myViewHolder.getBinding().divisionText.setText(this.list.get(i).getS_TransType());
        TextView textView = myViewHolder.getBinding().pointsText;
        Double d_Points = this.list.get(i).getD_Points();
        // A null points value throws NullPointerException here, so the bind fails for that row.
        Objects.requireNonNull(d_Points);
        // Rounds to two places with legacy rounding mode 2, ROUND_CEILING, toward positive
        // infinity: 12.341 shows as 12.35, -3.456 as -3.45, and 5.0 as 5.00.
        textView.setText(BigDecimal.valueOf(d_Points.doubleValue()).setScale(2, 2).toString());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        LayoutAccumulationSummaryItemBinding inflate = LayoutAccumulationSummaryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(inflate);
    }
}
