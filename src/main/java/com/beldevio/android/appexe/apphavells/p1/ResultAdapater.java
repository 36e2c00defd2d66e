/*
 * Array adapter that shows one result_items row per position, built from three parallel string
 * arrays: month, account and redemption text.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class ResultAdapater extends ArrayAdapter<String> {
    private final Activity mContext;
    private final String[] MONTHS;
    private final String[] ACC;
    private final String[] RED;

    /**
     * The row count comes from month, which is passed to the superclass. acc and red are read at
     * the same position, so each must be at least as long as month.
     */
    public ResultAdapater(Activity context, String[] month, String[] acc, String[] red) {
        super(context, R.layout.result_items, month);

        this.mContext = context;
        this.MONTHS=month;
        this.ACC=acc;
        this.RED=red;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = mContext.getLayoutInflater();
        // A new row is inflated for every position, and the view passed in is not reused.
        View rowView = inflater.inflate(R.layout.result_items, null, true);

        TextView txtMonth = rowView.findViewById(R.id.txtresultMonth);
        TextView txtAcc = rowView.findViewById(R.id.txtresultAcc);
        TextView txtRed = rowView.findViewById(R.id.txtresultRed);

        txtMonth.setText(MONTHS[position]);
        txtAcc.setText(ACC[position]);
        txtRed.setText(RED[position]);

        return rowView;
    }
}
