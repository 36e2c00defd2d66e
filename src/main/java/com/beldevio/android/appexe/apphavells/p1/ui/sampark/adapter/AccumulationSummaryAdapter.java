/*
 * Lists sales summary entries, one row per model, each showing the scheme name, category name and
 * points rounded up to two decimals. Tapping a row starts AccumulationSalesDivisionSummaryActivity
 * for that entry. The intent carries the type, date and summary title the adapter was built with,
 * plus the row's scheme code, category name and shown points. The type, date and title are the
 * same for every row; only the list decides what differs between rows.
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

public final class AccumulationSummaryAdapter extends RecyclerView.Adapter<AccumulationSummaryAdapter.MyViewHolder> {
    private final Context context;
    private final String date;
    private final ArrayList<DataModel.AccumulationSalesSummaryModel> list;
    /**
     * Passed unchanged to the next screen under the summary_title extra.
     */
    private final String summayTitle;
    private String type;

    public AccumulationSummaryAdapter(Context context,
                                      String type,
                                      String date,
                                      String summayTitle,
                                      ArrayList<DataModel.AccumulationSalesSummaryModel> list) {
        super();
        this.context = context;
        this.type = type;
        this.date = date;
        this.summayTitle = summayTitle;
        this.list = list;
    }

    // Opens the division summary for the clicked row
    private static final void onRowItemClick(AccumulationSummaryAdapter this$0,
                                                        int i,
                                                        MyViewHolder holder,
                                                        View view) {
        Intent intent = new Intent(this$0.context, AccumulationSalesDivisionSummaryActivity.class);
        intent.putExtra("type", this$0.type);
        intent.putExtra("date", this$0.date);
        intent.putExtra("summary_title", this$0.summayTitle);
        intent.putExtra("scheme_promo_code", this$0.list.get(i).getS_SchemePromCode());
        intent.putExtra("skuCategoryName", this$0.list.get(i).getS_skuCategoryName());
        intent.putExtra("summary_title", this$0.summayTitle);
        // Points are taken from the row's text, so the next screen gets the already rounded
        // two-decimal string, for example "45.10", not the raw double.
        intent.putExtra("points", holder.getBinding().pointsText.getText().toString());
        // startActivity is called on the context given to the adapter, so the new screen opens
        // from whatever context the owner passed in.
        this$0.context.startActivity(intent);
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

    public final ArrayList<DataModel.AccumulationSalesSummaryModel> getList() {
        return this.list;
    }

    public final String getSummayTitle() {
        return this.summayTitle;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(
            MyViewHolder holder,
            int i) {
        holder.getBinding().schemeNameText.setText(this.list.get(i)
                .getS_SchemePromName());
        holder.getBinding().divisionText.setText(this.list.get(i)
                .getS_skuCategoryName());
        TextView pointsText = holder.getBinding().pointsText;
        Double d_Points = this.list.get(i)
                .getD_Points();
        // A null points value throws NullPointerException and stops the binding of this row.
        Objects.requireNonNull(d_Points);
        // Ceiling rounding to two places turns 45.101 into 45.11 and -3.456 into -3.45, because
        // ceiling moves towards positive infinity.
        pointsText.setText(BigDecimal.valueOf(d_Points.doubleValue()).setScale(2, BigDecimal.ROUND_CEILING)
                .toString());
        // The listener is set again on every bind, so a recycled holder opens the entry now bound
        // to it; the captured position is used to read the list on click.
        holder.getBinding().rowItem.setOnClickListener(view -> onRowItemClick(this, i, holder, view));
    }

    @Override
    public MyViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int i) {
        LayoutAccumulationSummaryItemBinding inflate = LayoutAccumulationSummaryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup,
                false);
        return new MyViewHolder(inflate);
    }

    /**
     * Keeps the binding so both onBindViewHolder and the click handler reach the row's views,
     * including the points text passed on.
     */
    public final class MyViewHolder extends RecyclerView.ViewHolder {
        private final LayoutAccumulationSummaryItemBinding binding;

        public MyViewHolder(LayoutAccumulationSummaryItemBinding layoutAccumulationSummaryItemBinding) {
            super(layoutAccumulationSummaryItemBinding.getRoot());
            this.binding = layoutAccumulationSummaryItemBinding;

        }

        public final LayoutAccumulationSummaryItemBinding getBinding() {
            return binding;
        }
    }
}
