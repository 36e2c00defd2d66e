/*
 * Shows transaction rows from parallel string arrays: date, scheme name, type, product and points
 * at the same index. The date array is passed to ArrayAdapter, so its length sets the row count.
 * The other arrays must be at least that long.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TransAdapter extends ArrayAdapter<String> {
    private final String[] date1;
    private final String[] Sname1;
    private final String[] type1;
    private final String[] product1;
    private final String[] points1;
    private Activity mContext;

    public TransAdapter(Activity context,String[] date,String[] Srecnames, String []type,String[] product,String[] point){
        // The date array is handed to the superclass only to set the item count; getView reads
        // every field directly from the stored arrays.
        super(context, R.layout.tr_details,date);

        mContext=context;
        date1=date;
        type1=type;
        product1=product;
        points1=point;
        Sname1=Srecnames;

    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        // A new tr_details row is inflated on each call; convertView is not reused.
        LayoutInflater inflt = mContext.getLayoutInflater();
        View v = inflt.inflate(R.layout.tr_details, null, true);
        TextView txtdate =  v.findViewById(R.id.txtTdate);
        TextView txtType =  v.findViewById(R.id.txtType);
        TextView txtpro = v.findViewById(R.id.txtProduct);
        TextView txtpoints = v.findViewById(R.id.txtPoints);
        TextView txtScheme = v.findViewById(R.id.txtTsceme);
        String src = date1[i];
        // Converts a yyyy-MM-dd string into dd/MM/yy. If parsing fails, the exception is only
        // printed and the date TextView keeps whatever text the layout gives it.
        DateFormat src1 = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat dest1 = new SimpleDateFormat("dd/MM/yy");
        try {
            Date date = src1.parse(src);
            String date1=dest1.format(date);
            txtdate.setText(date1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Type "ACC" colours the type and points green from resources, "RED" uses Color.RED, and
        // any other type falls back to blue.
        if (type1[i].equals("ACC"))
        {
            txtType.setTextColor(mContext.getResources().getColor(R.color.green));
            txtpoints.setTextColor(mContext.getResources().getColor(R.color.green));
        }else if(type1[i].equals("RED"))
        {
            txtType.setTextColor(Color.RED);
            txtpoints.setTextColor(Color.RED);
        }else {
            txtType.setTextColor(Color.BLUE);
            txtpoints.setTextColor(Color.BLUE);
        }

        txtType.setText(type1[i]);
        txtpro.setText(product1[i]);
        txtpoints.setText(points1[i]);
        txtScheme.setText(Sname1[i]);
        return  v;
    }
}
