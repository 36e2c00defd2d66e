/*
 * Shows distribution billing records, one row per model, with the distributor code, division name,
 * invoice quantity, gross amount and invoice date. The list is kept by reference and read on each
 * bind. The only formatting is rounding the amount and trimming the date. removeSuffix strips only
 * the exact text T00:00:00 from the end, so a value with any other time or format is shown whole.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutDistributionBillingItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import kotlin.text.StringsKt;


public final class DistributionBillingAdapter extends RecyclerView.Adapter<DistributionBillingAdapter.MyViewHolder> {
    private final Context context;
    private ArrayList<DataModel.DistributionBillingModel> list;

    public DistributionBillingAdapter(Context context, ArrayList<DataModel.DistributionBillingModel> list) {
        super();
        this.context = context;
        this.list = list;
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
        holder.getBinding().distCodeText.setText(this.list.get(i)
                .getDistrCode());
        holder.getBinding().divisionNameText.setText(this.list.get(i)
                .getDivisionName());
        // String.valueOf renders the quantity in its default text form, with no padding or
        // grouping.
        holder.getBinding().quantityText.setText(String.valueOf(this.list.get(i)
                .getInvoiceQty()));
        // The gross amount is rounded towards positive infinity at two decimals, so 1500.001 shows
        // as 1500.01 and 99.9 as 99.90.
        holder.getBinding().netSalesText.setText(BigDecimal.valueOf(this.list.get(i)
                        .getGrossAmount())
                .setScale(2, BigDecimal.ROUND_CEILING)
                .toString());
        // The invoice date is shown without its midnight time part
        holder.getBinding().monthText.setText(StringsKt.removeSuffix(this.list.get(i)
                .getInvoicedate(), "T00:00:00"));
    }

    @Override
    public MyViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int i) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        LayoutDistributionBillingItemBinding inflate = LayoutDistributionBillingItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(inflate);
    }

    /**
     * Holds the inflated binding so onBindViewHolder writes the five text fields without view
     * lookups.
     */
    public final class MyViewHolder extends RecyclerView.ViewHolder {
        private final LayoutDistributionBillingItemBinding binding;

        public MyViewHolder(LayoutDistributionBillingItemBinding layoutDistributionBillingItemBinding) {
            super(layoutDistributionBillingItemBinding.getRoot());
            this.binding = layoutDistributionBillingItemBinding;
        }

        public final LayoutDistributionBillingItemBinding getBinding() {
            return this.binding;
        }
    }
}
