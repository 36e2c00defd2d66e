/*
 * Adapts three parallel string arrays, products, schemes and points, into list rows built from
 * red_det_layout, one row per index.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class RedDetailAdapter extends ArrayAdapter {
    private final String[] Products;
    private final String[] Scheme;
    private final String[] points;
    private Activity context;

    public RedDetailAdapter(Activity context, String []s,String c[],String p[]) {
        // The row count comes from the products array, so the scheme and points arrays must be at
        // least as long.
        super(context, R.layout.red_det_layout, c);
        this.context=context;
        this.Products=c;
        this.points=p;
        this.Scheme=s;
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        LayoutInflater inflater=context.getLayoutInflater() ;

        // Inflates a fresh row on every call, without reusing the recycled view passed in.
        View rowView =  inflater.inflate(R.layout.red_det_layout, null,true);

        TextView c=(TextView)rowView.findViewById(R.id.txtRedScheme);
        TextView p=(TextView)rowView.findViewById(R.id.txtRedProducts);
        TextView po=(TextView)rowView.findViewById(R.id.txtRedPoints);

        c.setText(Scheme[position]);
        p.setText(Products[position]);
        po.setText(points[position]);

        return rowView;




    }


}
