/*
 * Shows one row per calendar month with its title and its total points rounded up to two decimals.
 * Months with a positive total get a blue background and open AccumulationSalesRedemptionSummary
 * when their points text is tapped. The intent carries the month's summary type, date and title,
 * and the same rounded points string. Months at zero or below keep the layout's own background,
 * which each holder saves when it is created, so a recycled row that was blue can be reset.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutAccumulationMonthItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.main.ui.sampark.AccumulationSalesRedemptionSummary;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class MonthWiseAdapter extends RecyclerView.Adapter<MonthWiseAdapter.MyViewHolder> {
    private final Context context;
    /**
     * Kept by reference; every bind and every click reads the month at the given index from this
     * list.
     */
    private final ArrayList<DataModel.CalendarDataModel> monthList;

    public MonthWiseAdapter(
            Context context,
            ArrayList<DataModel.CalendarDataModel> monthList) {
        super();
        this.context = context;
        this.monthList = monthList;
    }

    // Opens the summary of a month only when it has points
    private static final void onPointsTextClick(
            MonthWiseAdapter this$0,
            int i,
            View view) {
        // A zero or negative total makes the tap do nothing, even though every row gets the
        // listener.
        if (this$0.monthList.get(i)
                .getTotalPoints() > 0.0d) {
            Intent intent = new Intent(this$0.context,
                    AccumulationSalesRedemptionSummary.class);
            intent.putExtra("type", this$0.monthList.get(i)
                    .getSummaryType());
            intent.putExtra("date", this$0.monthList.get(i)
                    .getDate());
            intent.putExtra("summary_title", this$0.monthList.get(i)
                    .getSummaryTitle());
            // Uses the same rounding as the row text, so for 250.004 both show and pass "250.01".
            intent.putExtra("points", BigDecimal.valueOf(this$0.monthList.get(i)
                            .getTotalPoints())
                    .setScale(2, BigDecimal.ROUND_CEILING)
                    .toString());
            this$0.context.startActivity(intent);
        }
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.monthList.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(
            MyViewHolder holder,
            int i) {
        holder.getBinding().monthText.setText(this.monthList.get(i)
                .getTitle());
        holder.getBinding().pointsText.setText(BigDecimal.valueOf(this.monthList.get(i)
                        .getTotalPoints())
                .setScale(2, BigDecimal.ROUND_CEILING)
                .toString());
        // Both branches are needed because holders are reused: a row that was blue for an earlier
        // month must be reset when it now shows a month without points.
        if (this.monthList.get(i)
                .getTotalPoints() > 0.0d) {
            holder.getBinding().linearLayout.setBackgroundColor(this.context.getColor(R.color.colorBlue1));
        } else {
            // newDrawable gives this row a fresh drawable from the saved state on each bind; null
            // clears the background when the layout had none.
            holder.getBinding().linearLayout.setBackground(holder.defaultBackground == null ? null : holder.defaultBackground.newDrawable());
        }
        // The position captured here is the one the click handler later indexes.
        holder.getBinding().pointsText.setOnClickListener(view -> onPointsTextClick(this,
                i,
                view));
    }

    @Override
    public MyViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int i) {
        LayoutAccumulationMonthItemBinding inflate = LayoutAccumulationMonthItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(inflate);
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {
        private final LayoutAccumulationMonthItemBinding binding;
        /**
         * Saved from the inflated layout in the constructor, before any bind changes the
         * background.
         */
        private final Drawable.ConstantState defaultBackground;

        public MyViewHolder(LayoutAccumulationMonthItemBinding layoutAccumulationMonthItemBinding) {
            super(layoutAccumulationMonthItemBinding.getRoot());
            this.binding = layoutAccumulationMonthItemBinding;
            // The state, not the drawable: setBackgroundColor recolours a colour background in place.
            Drawable background = layoutAccumulationMonthItemBinding.linearLayout.getBackground();
            this.defaultBackground = background == null ? null : background.getConstantState();

        }

        public final LayoutAccumulationMonthItemBinding getBinding() {
            return this.binding;
        }
    }
}
