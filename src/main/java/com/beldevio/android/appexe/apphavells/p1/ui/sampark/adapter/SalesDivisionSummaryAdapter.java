/*
 * Fills a RecyclerView with DashboardEntity rows, one division-summary item per entry, showing the
 * scheme name, the SKU category, the SKU subcategory and the sales value. onCreateViewHolder
 * inflates a row and wraps its binding in MyViewHolder, and onBindViewHolder fills that row from
 * the entry at the bound position. The list is held by reference and exposed through getList, so a
 * caller that changes it must notify the adapter for the rows to match.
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

public final class SalesDivisionSummaryAdapter extends RecyclerView.Adapter<SalesDivisionSummaryAdapter.MyViewHolder> {

    private final Context context;
    private final ArrayList<DashboardEntity> list;

    public SalesDivisionSummaryAdapter(Context context, ArrayList<DashboardEntity> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Keeps the row's view binding so each bind reaches its TextViews directly.
     */
    public final class MyViewHolder extends RecyclerView.ViewHolder {

        private final LayoutAccumulateDivisionSummaryItemBinding binding;

        public MyViewHolder(LayoutAccumulateDivisionSummaryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LayoutAccumulateDivisionSummaryItemBinding getBinding() {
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

    /**
     * Returns the same list the adapter renders, not a copy.
     */
    public final ArrayList<DashboardEntity> getList() {
        return this.list;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.getBinding().schemeNameText.setText(this.list.get(i).getS_SchemePromName());
        // divisionText holds the SKU category name; unlike the subcategory below, this value is
        // not null-checked.
        myViewHolder.getBinding().divisionText.setText(this.list.get(i).getS_skuCategoryName());
        TextView textView = myViewHolder.getBinding().categoryText;
        String s_skuSubCategoryName = this.list.get(i).getS_skuSubCategoryName();
        // A null subcategory throws NullPointerException here and the bind fails.
        Objects.requireNonNull(s_skuSubCategoryName);
        textView.setText(s_skuSubCategoryName);
        TextView textView2 = myViewHolder.getBinding().pointsText;
        Double d_SalesValue = this.list.get(i).getD_SalesValue();
        // A null sales value throws NullPointerException before any formatting.
        Objects.requireNonNull(d_SalesValue);
        // Legacy rounding mode 2 is ROUND_CEILING: 1999.001 shows as 2000.00 and -0.015 as -0.01.
        textView2.setText(BigDecimal.valueOf(d_SalesValue.doubleValue()).setScale(2, 2).toString());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        LayoutAccumulateDivisionSummaryItemBinding inflate = LayoutAccumulateDivisionSummaryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(inflate);
    }
}
