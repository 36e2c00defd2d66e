/*
 * Lists accumulation sales-summary entries and opens a per-division detail screen when a row is
 * tapped. Each row shows the scheme name, the SKU category and the points rounded to two places.
 * Tapping a row builds an Intent for AccumulationSalesDivisionSummaryActivity that carries the
 * screen-wide type, date and title passed to the constructor, together with that row's scheme
 * code, category and displayed points text. The adapter's context must be able to start
 * activities.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutAccumulationSummaryItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.main.ui.sampark.AccumulationSalesDivisionSummaryActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Objects;

public final class SalesSummaryAdapter extends RecyclerView.Adapter<SalesSummaryAdapter.MyViewHolder> {

    private final Context context;
    /**
     * date, summayTitle and type are set once by the constructor and copied unchanged into every
     * detail Intent.
     */
    private final String date;
    private ArrayList<DataModel.AccumulationSalesSummaryModel> list;
    private final String summayTitle;
    private String type;

    /**
     * Reads the row's data by position i and its points from the row's own TextView, so the points
     * extra is the rounded string on screen, for example "12.35" rather than 12.341.
     */
    private void handleItemClick(int i, MyViewHolder myViewHolder, View view) {
        Intent intent = new Intent(this.context, AccumulationSalesDivisionSummaryActivity.class);
        intent.putExtra("type", this.type);
        intent.putExtra("date", this.date);
        intent.putExtra("summary_title", this.summayTitle);
        // The scheme code is passed on but not shown in the row; the detail screen receives it
        // only through this extra.
        intent.putExtra("scheme_promo_code", this.list.get(i).getS_SchemePromCode());
        intent.putExtra("skuCategoryName", this.list.get(i).getS_skuCategoryName());
        intent.putExtra("summary_title", this.summayTitle);
        // The view text is read at click time, so it holds whatever the last bind to this holder
        // wrote.
        intent.putExtra("points", myViewHolder.getBinding().pointsText.getText().toString());
        this.context.startActivity(intent);
    }

    /**
     * The list is kept by reference; changes made to it elsewhere show up only after the adapter
     * is notified.
     */
    public SalesSummaryAdapter(Context context, String type, String date, String summayTitle, ArrayList<DataModel.AccumulationSalesSummaryModel> list) {
        this.context = context;
        this.type = type;
        this.date = date;
        this.summayTitle = summayTitle;
        this.list = list;
    }

    /**
     * Keeps the row's view binding so binding and click handling reach the same TextViews.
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

    public final String getDate() {
        return this.date;
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public final String getSummayTitle() {
        return this.summayTitle;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.getBinding().schemeNameText.setText(this.list.get(i).getS_SchemePromName());
        myViewHolder.getBinding().divisionText.setText(this.list.get(i).getS_skuCategoryName());
        TextView textView = myViewHolder.getBinding().pointsText;
        Double d_Points = this.list.get(i).getD_Points();
        // A null points value throws NullPointerException and the bind fails for that row.
        Objects.requireNonNull(d_Points);
        // Legacy rounding mode 2 is ROUND_CEILING: 7.001 shows as 7.01 and -7.009 as -7.00.
        textView.setText(BigDecimal.valueOf(d_Points.doubleValue()).setScale(2, 2).toString());
        // The listener captures the position and holder from this bind; a rebind replaces it, so
        // each tap uses the row's latest position.
        myViewHolder.getBinding().rowItem.setOnClickListener(view -> handleItemClick(i, myViewHolder, view));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutAccumulationSummaryItemBinding inflate = LayoutAccumulationSummaryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(inflate);
    }
}
