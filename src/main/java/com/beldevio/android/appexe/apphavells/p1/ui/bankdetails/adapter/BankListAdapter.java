/*
 * Binds a list of bank account records into RecyclerView rows, one row per list entry.
 * onCreateViewHolder inflates a row through view binding and wraps it in BankViewHolder. The typed
 * onBindViewHolder then copies the account number, IFSC code and status into the row and shows or
 * hides the e-verified badge. The constructor keeps the caller's list by reference, so the item
 * count follows whatever that list holds when the RecyclerView asks.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.bankdetails.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutBankDetailsItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter, so the framework calls the untyped onBindViewHolder, which
 * forwards to the typed overload below.
 */
public final class BankListAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final ArrayList<DataModel.BankDetailsModel> bankList;
    /**
     * Kept only to be returned by its getter; nothing in this class uses it.
     */
    private final FragmentManager supportFragmentManager;

    public BankListAdapter(Context context, ArrayList<DataModel.BankDetailsModel> bankList, FragmentManager supportFragmentManager) {
        this.context = context;
        this.bankList = bankList;
        this.supportFragmentManager = supportFragmentManager;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.bankList.size();
    }

    public final FragmentManager getSupportFragmentManager() {
        return this.supportFragmentManager;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only BankViewHolder instances,
        // whatever the view type.
        onBindViewHolder((BankViewHolder) holder, position);
    }

    public void onBindViewHolder(BankViewHolder viewHolder, int position) {
        viewHolder.getBinding().accountNumberText.setText((this.bankList.get(position)).getSBankAccountNo());
        viewHolder.getBinding().ifscCodeText.setText((this.bankList.get(position)).getSIFSCCode());
        viewHolder.getBinding().statusText.setText((this.bankList.get(position)).getSAccountStatus());
        // Rows are recycled, so both branches must set visibility: without the GONE call below, a
        // reused row that once showed a verified account would keep its badge.
        if ((this.bankList.get(position)).getIseVerify()) {
            viewHolder.getBinding().everify.setVisibility(View.VISIBLE);
            viewHolder.getBinding().everify.setText(this.context.getString(R.string.everifed_text));
            // The four arguments are start, top, end and bottom resource ids, and 0 means no
            // drawable, so the icon appears only after the text.
            viewHolder.getBinding().everify.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_comfirm_password_match, 0);
            return;
        }
        viewHolder.getBinding().everify.setVisibility(View.GONE);
    }

    @Override
    public BankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToParent leaves attaching the row to the RecyclerView itself;
        // true would add it to the parent twice.
        LayoutBankDetailsItemBinding binding = LayoutBankDetailsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BankViewHolder(binding);
    }

    public final class BankViewHolder extends RecyclerView.ViewHolder {
        private final LayoutBankDetailsItemBinding binding;

        public BankViewHolder(LayoutBankDetailsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LayoutBankDetailsItemBinding getBinding() {
            return this.binding;
        }
    }
}
