/*
 * Pairs each Pin_No entry with the Pin_Status entry at the same index, putting them in the
 * nameScheme and balScheme views of a balance_layout row.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class PinAdapter extends ArrayAdapter {

    private Activity context;
    private final String[] Pin_No;
    private final String[] Pin_Status;

    public PinAdapter(Activity context, String[] Pin_No, String[] Pin_Status) {
        // The row count is taken from Pin_No, so Pin_Status must hold at least as many entries.
        super(context, R.layout.balance_layout, Pin_No);

        this.context = context;
        this.Pin_No = Pin_No;
        this.Pin_Status = Pin_Status;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call rather than reusing the passed-in view, so nothing
        // carries over between positions.
        View rowView = inflater.inflate(R.layout.balance_layout, null, true);

        TextView txtTitle = (TextView) rowView.findViewById(R.id.nameScheme);
        TextView balTitle = (TextView) rowView.findViewById(R.id.balScheme);


        txtTitle.setText(Pin_No[position]);
        balTitle.setText(Pin_Status[position]);


        return rowView;
    }
}
