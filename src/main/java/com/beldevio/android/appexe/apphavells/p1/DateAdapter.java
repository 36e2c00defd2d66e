/*
 * Fills one grid cell per month from three parallel lists: a month label, a points value and a
 * color resource id. A cell's background takes its color only when its points are above zero.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The cell count comes from Dates, passed to super. Points and Colors must hold at least as many
 * entries, or get(position) throws.
 */
public class DateAdapter extends ArrayAdapter {
    private Activity context;
    private ArrayList<String> Dates;
    private ArrayList<String> Points;
    private ArrayList<Integer> Colors;
    public DateAdapter(Activity context,ArrayList<String> Dates,ArrayList<String> Points,ArrayList<Integer> Colors) {
        super(context,R.layout.grid_by_date,Dates);
        this.context =context;
        this.Dates=Dates;
        this.Points=Points;
        this.Colors=Colors;
    }
@Override
    public View getView(int position, View convertView, ViewGroup parent){
    LayoutInflater inflater=context.getLayoutInflater();
        // Inflates a new cell on every call, so rows are not recycled.
        convertView=inflater.inflate(R.layout.grid_by_date,null,true);
    TextView month=(TextView)convertView.findViewById(R.id.textMonth1);
    TextView point=(TextView)convertView.findViewById(R.id.textPoints1);
    TextView date=(TextView)convertView.findViewById(R.id.textDate1);
    RelativeLayout changecolor=(RelativeLayout)convertView.findViewById(R.id.changeColor);
    month.setText(Dates.get(position));
    point.setText(Points.get(position));
        // The points text must parse as a number, or NumberFormatException is thrown. For example,
        // "12.5" gives 12.5 and the cell is colored, while "0" or "-3" leaves the layout's own
        // background.
        double point1=Double.parseDouble(point.getText().toString());
        if(point1>0){
            // Colors holds resource ids, not ARGB values, so each id is resolved through getColor.
            changecolor.setBackgroundColor(context.getResources().getColor(Colors.get(position)));
        }
return convertView;
}
}
