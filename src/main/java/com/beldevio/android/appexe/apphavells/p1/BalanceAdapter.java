/*
 * Fills each list row with a scheme name and its balance from two parallel arrays, colouring the
 * row by scheme name.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class BalanceAdapter extends ArrayAdapter {
    private final String[] Scheme;
    private final String[] Balance;
    private Activity context;

    public BalanceAdapter(Activity context, String[] scheme, String[] balance) {
        // The scheme array sets the row count, so the balance array must hold at least as many
        // entries.
        super(context, R.layout.balance_layout, scheme);
        this.context = context;
        this.Scheme = scheme;
        this.Balance = balance;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // A fresh row is inflated on every call; the recycled view passed in is not reused.
        View listItem = context.getLayoutInflater().inflate(R.layout.balance_layout, null, true);
        TextView nameScheme = (TextView) listItem.findViewById(R.id.nameScheme);
        TextView balScheme = (TextView) listItem.findViewById(R.id.balScheme);

        nameScheme.setText(Scheme[position]);
        balScheme.setText(Balance[position]);

        // SAMPARK and EPLUS rows colour both texts; for any other scheme only the name is
        // recoloured and the balance keeps its layout colour.
        if (Scheme[position].equals("SAMPARK")) {
            nameScheme.setTextColor(Color.parseColor("#ed1c24"));
            balScheme.setTextColor(Color.parseColor("#ed1c24"));
        } else if (Scheme[position].equals("EPLUS")) {
            nameScheme.setTextColor(Color.parseColor("#303F9F"));
            balScheme.setTextColor(Color.parseColor("#303F9F"));
        } else {
            nameScheme.setTextColor(Color.parseColor("#b48a28"));
        }
        return listItem;
    }
}
