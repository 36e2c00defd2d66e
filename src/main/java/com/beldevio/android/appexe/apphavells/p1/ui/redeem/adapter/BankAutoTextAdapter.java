/*
 * Supplies bank-account rows to a dropdown-style list widget: each row shows one
 * BankDetailsModel's account number, and getItem returns the model at the chosen position.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

public final class BankAutoTextAdapter extends ArrayAdapter<DataModel.BankDetailsModel> {
    private final int layoutResource;
    private final List<DataModel.BankDetailsModel> list;

    /**
     * The list is kept in a field as well as passed to the superclass, and getCount and getItem
     * read the field, so the row count follows that list's current size.
     */
    public BankAutoTextAdapter(Context context, int layoutResource, List<DataModel.BankDetailsModel> list) {
        super(context, layoutResource, list);
        this.layoutResource = layoutResource;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled row is reused as is; only when none is offered is a new one inflated from
        // layoutResource, which must contain a TextView with id textView.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(this.layoutResource, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.textView)).setText(this.list.get(i).getSBankAccountNo());
        return view;
    }

    @Override
    public DataModel.BankDetailsModel getItem(int i) {
        return this.list.get(i);
    }
}
