/*
 * Shows transaction history records as RecyclerView rows. onCreateViewHolder inflates one row
 * binding and wraps it in MyViewHolder, and onBindViewHolder fills that binding's text views from
 * the record at the given position. The adapter keeps the list reference it was given, so
 * getItemCount and binding both read that same list.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.transactionhistory.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutTransactionHistoryItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;

import java.util.ArrayList;

public final class TransactionHistoryAdapter extends RecyclerView.Adapter<TransactionHistoryAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied; each position passed to onBindViewHolder indexes straight
     * into it.
     */
    private ArrayList<DataModel.TransactionHistoryModel> list;

    public TransactionHistoryAdapter(Context context, ArrayList<DataModel.TransactionHistoryModel> list) {
        this.context = context;
        this.list = list;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself, and attaching it
        // here would give the view a parent first.
        LayoutTransactionHistoryItemBinding inflate = LayoutTransactionHistoryItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(inflate);
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public final class MyViewHolder extends RecyclerView.ViewHolder {

        private final LayoutTransactionHistoryItemBinding binding;

        public MyViewHolder(LayoutTransactionHistoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LayoutTransactionHistoryItemBinding getBinding() {
            return this.binding;
        }
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TextView dateText = holder.getBinding().dateText;
        String dAccRedDate = this.list.get(position).getDAccRedDate();
        // The stored year-month-day string is reparsed into day/month/two-digit-year form for
        // display.
        dateText.setText(new CommonUtility().convertDateFormat(dAccRedDate, "yyyy-MM-dd", "dd/MM/yy"));
        holder.getBinding().schemeNameText.setText(this.list.get(position).getSSchemePromName());
        holder.getBinding().typeText.setText(this.list.get(position).getSType());
        holder.getBinding().productText.setText(this.list.get(position).getSskuCategoryName());
        // String.valueOf turns the points into text; passing a raw int to setText would instead be
        // read as a string resource ID.
        holder.getBinding().pointsText.setText(String.valueOf(this.list.get(position).getDPoints()));
    }
}
