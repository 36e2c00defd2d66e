/*
 * Fills by_month_layout rows from parallel lists with a month, its points and a date. The points
 * cell gets a blue background whenever its text is anything other than "0". The item count comes
 * from Months, which is passed to the ArrayAdapter superclass, so Points and Dates are read at the
 * same index.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class MonthAdapter extends ArrayAdapter {

    private Activity context;
    private ArrayList<String> Months;
    private ArrayList<String> Points;
    private ArrayList<String> Dates;
    private ArrayList<Integer> Colors;


    public MonthAdapter(Activity context, ArrayList<String> Months, ArrayList<String> Points, ArrayList<String> Dates, ArrayList<Integer> Colors) {
        super(context, R.layout.by_month_layout, Months);

        this.context = context;
        this.Months = Months;
        this.Points = Points;
        this.Dates = Dates;
        this.Colors = Colors;

    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflating with the parent but without attaching lets the list own the row while its
        // layout params still come from the parent.
        if(view == null){
            LayoutInflater inflater = context.getLayoutInflater();
            view = inflater.inflate(R.layout.by_month_layout, parent, false);
        }
        TextView textMonth = (TextView) view.findViewById(R.id.textMonth);
        TextView textPoints = (TextView) view.findViewById(R.id.textPoints);
        TextView textDate = (TextView) view.findViewById(R.id.textDate);
        RelativeLayout changeColor=(RelativeLayout)view.findViewById(R.id.changeColor1);

        try {
            textMonth.setText(Months.get(position));
            textPoints.setText(Points.get(position));
            textDate.setText(Dates.get(position));

            // For example "120" gets colorBlue1 while "0" has its background removed; both
            // branches run so a recycled row does not keep an old color.
            if(!String.valueOf(Points.get(position)).equalsIgnoreCase("0"))
                {
                textPoints.setBackgroundColor(context.getResources().getColor(R.color.colorBlue1));
            }
            else
            {
                textPoints.setBackgroundResource(0);
            }

        } catch (Exception e) {
            // A failure such as Points or Dates being shorter than Months shows the exception text
            // as a toast, and the partly filled row is still returned.
            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
        return view;
    }


}
