/*
 * Shows bank accounts from four parallel arrays: account number, IFSC, bank name and status. The
 * account array sets the row count through the ArrayAdapter constructor, and each row is inflated
 * fresh from bank_details.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ListAdapter1 extends ArrayAdapter<String> {
    private Activity mContext;
    private final String[] acc1;
    private final String[] status1;
    private final String[] ifsc1;
    private final String[] bank;
    /**
     * Parameter order is account, IFSC, bank, status, and the ifsc1, bank and status1 arrays must
     * be at least as long as acc1.
     */
    public ListAdapter1(Activity context,String[] acc1,String[] ifsc1,String[] bank, String[] status1) {
        super(context,R.layout.bank_details, acc1);
        this.mContext = context;
        this.acc1 = acc1;
        this.status1=status1;
        this.ifsc1 = ifsc1;
        this.bank = bank;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater= mContext.getLayoutInflater();

        // A new view is inflated on every call, so any passed-in convertView is discarded.
        convertView=inflater.inflate(R.layout.bank_details,null,true);

        TextView textaccount=(TextView)convertView.findViewById(R.id.textAccount);
        TextView textStatus=(TextView)convertView.findViewById(R.id.textIfsc);
        TextView Bank=(TextView)convertView.findViewById(R.id.txtBankName);
        TextView textStatus1=(TextView)convertView.findViewById(R.id.textStatus);
        ImageView imageView=(ImageView)convertView.findViewById(R.id.imageView3);

        textaccount.setText(acc1[position]);
        // The view named textStatus is the textIfsc view and receives the IFSC value. The status
        // goes to textStatus1.
        textStatus.setText(ifsc1[position]);
        Bank.setText(bank[position]);
        textStatus1.setText(status1[position]);
        return convertView;
    }




}
