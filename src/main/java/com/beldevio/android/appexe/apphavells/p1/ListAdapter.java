/*
 * Lists pins with their amount and status from three parallel lists. Rows are reused through
 * convertView. A status containing "NOT IN SYSTEM" is shown underlined.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ListAdapter extends BaseAdapter {
    private Context mContext;
    private final ArrayList<String> pin;
    private final  ArrayList<String> status;
    private final  ArrayList<String> amt;

    /**
     * Parameters arrive as pin, amt, status, in a different order from the field declarations.
     */
    public ListAdapter(Context context,ArrayList<String> pin,ArrayList<String> amt, ArrayList<String> status) {
        this.mContext = context;
        this.pin = pin;
        this.status=status;
        this.amt = amt;
    }
    @Override
    public int getCount() {
        // The row count comes from status, so pin and amt must be at least as long.
        return status.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns no item and id 0 for every row, so callers must read the lists directly instead
        // of going through the adapter.
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater grid;
        grid = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates only when no recycled row is offered. Otherwise the old row's views are
        // overwritten below.
        if (convertView == null) {
            new View(mContext);
            convertView = grid.inflate(R.layout.status_items, null);

        }


        TextView textPin=(TextView)convertView.findViewById(R.id.textPin);
        TextView textamt=(TextView)convertView.findViewById(R.id.textAmt);
        TextView textStatus=(TextView)convertView.findViewById(R.id.textStatus);
        // Substring match, so "PIN NOT IN SYSTEM" is underlined as well.
        if(status.get(position).contains("NOT IN SYSTEM")){
            textStatus.setPaintFlags(textStatus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // a recycled row may still carry the underline
            textStatus.setPaintFlags(textStatus.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        textPin.setText(pin.get(position));
        textamt.setText(amt.get(position));
        textStatus.setText(status.get(position));
        return convertView;
    }

}
