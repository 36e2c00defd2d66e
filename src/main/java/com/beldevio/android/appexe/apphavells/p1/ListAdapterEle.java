/*
 * Shows three parallel string lists as rows of the ele_status layout, one row per index: pin,
 * amount and status, with the status underlined when it reports the entry as not in the system.
 * The row count comes from the status list, so the pin and amount lists must hold at least as many
 * items.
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

public class ListAdapterEle extends BaseAdapter {
    private final ArrayList<String> pin;
    private final ArrayList<String> status;
    private final ArrayList<String> amt;

    private Context mContext;


    public ListAdapterEle(Context mContext,ArrayList<String> pin,ArrayList<String> amt,ArrayList<String> status) {

        this.mContext = mContext;
        this.pin=pin;
        this.status=status;
        this.amt=amt;
    }

    @Override
    public int getCount() {
            return status.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Recycled rows keep their earlier views, so inflation happens only when no view is passed
        // in.
        if (convertView == null) {

            final View item = new View(mContext);

            convertView = inflater.inflate(R.layout.ele_status, null);
        }
        TextView textPin=(TextView)convertView.findViewById(R.id.textPin1);
        TextView textAmt=(TextView)convertView.findViewById(R.id.textAmt1);
        TextView textStatus=(TextView)convertView.findViewById(R.id.textStatus1);

        // Entries missing from the system are shown underlined
        if(status.get(position).contains("NOT IN SYSTEM"))
        {
            // The match is a case-sensitive substring test, so "PIN NOT IN SYSTEM" is underlined
            // while "not in system" is not.
            textStatus.setPaintFlags(textStatus.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        else
        {
            // Clearing the flag is needed because a recycled view may still carry the underline
            // from a row shown earlier.
            textStatus.setPaintFlags(textStatus.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
        textPin.setText(pin.get(position));
        textAmt.setText(amt.get(position));
        textStatus.setText(status.get(position));
        return convertView;
    }


}
