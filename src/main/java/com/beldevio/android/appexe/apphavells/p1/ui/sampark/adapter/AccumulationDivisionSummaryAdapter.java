/*
 * Binds a list of dashboard entities into rows of a RecyclerView, one row per entity at the same
 * index. Each row shows the scheme name, category name, sub-category name and points.
 * onCreateViewHolder inflates a row binding that MyViewHolder keeps, and onBindViewHolder fills it
 * from the entity at the bound position. The adapter keeps the list it was given by reference, so
 * changes to that list show only after the owner notifies the adapter.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.DashboardEntity;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutAccumulateDivisionSummaryItemBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

public final class AccumulationDivisionSummaryAdapter extends RecyclerView.Adapter<AccumulationDivisionSummaryAdapter.MyViewHolder> {
    private final Context context;
    private final ArrayList<DashboardEntity> list;

    public AccumulationDivisionSummaryAdapter(
            Context context,
            ArrayList<DashboardEntity> list) {
        super();
        this.context = context;
        this.list = list;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public final ArrayList<DashboardEntity> getList() {
        return list;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(
            MyViewHolder holder,
            int i) {
        holder.getBinding().schemeNameText.setText(list.get(i).getS_SchemePromName());
        holder.getBinding().divisionText.setText(list.get(i).getS_skuCategoryName());
        TextView categoryText = holder.getBinding().categoryText;
        String sSkuSubCategoryName = list.get(i).getS_skuSubCategoryName();
        // A null sub-category name throws NullPointerException here, so binding a row with no
        // sub-category fails instead of showing blank text.
        Objects.requireNonNull(sSkuSubCategoryName);
        categoryText.setText(
                sSkuSubCategoryName);
        TextView pointsText = holder.getBinding().pointsText;
        Double dPoints = list.get(i).getD_Points();
        // A null points value also throws before formatting. BigDecimal.valueOf goes through the
        // double's shortest decimal string, so 12.341 stays 12.341 and the ceiling scale below
        // turns it into 12.35, while 12.3 becomes 12.30.
        Objects.requireNonNull(dPoints);
        // Points are shown with two decimals, rounded towards positive infinity
        pointsText.setText(
                BigDecimal
                        .valueOf(
                                dPoints.doubleValue())
                        .setScale(2,
                                BigDecimal.ROUND_CEILING)
                        .toString());
    }

    @Override
    public MyViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int i) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself; the
        // parent is passed only so layout params are built for it.
        LayoutAccumulateDivisionSummaryItemBinding inflate = LayoutAccumulateDivisionSummaryItemBinding.inflate(LayoutInflater.from(
                viewGroup.getContext()),
                viewGroup,
                false);
        return new
                MyViewHolder(
                inflate);
    }

    /**
     * Keeps the inflated binding so onBindViewHolder reaches the row views without looking them up
     * again.
     */
    public final class MyViewHolder extends RecyclerView.ViewHolder {
        private final LayoutAccumulateDivisionSummaryItemBinding binding;

        public MyViewHolder(
                LayoutAccumulateDivisionSummaryItemBinding layoutAccumulateDivisionSummaryItemBinding) {
            super(
                    layoutAccumulateDivisionSummaryItemBinding.getRoot());
            this.binding = layoutAccumulateDivisionSummaryItemBinding;
        }

        public final LayoutAccumulateDivisionSummaryItemBinding getBinding() {
            return this.binding;
        }
    }
}
