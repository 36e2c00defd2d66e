/*
 * Binds four parallel string arrays to list rows, one entry of each per row, showing scheme,
 * category, points and division.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CatAdapter extends ArrayAdapter {
    private final String[]Category;
    private final String[]points;
    private final String[]Div;
    private final String[]Scheme;
    private Activity context;

    /**
     * Parameters arrive in the order scheme, div, category, points, and category sets the row
     * count, so the other three arrays must be at least as long.
     */
    public CatAdapter(Activity context,  String[] scheme,String[] div,String[] category,String[] points) {
        super(context,R.layout.details_layout,category);
        this.context=context;
        this.Category=category;
        this.points=points;
        this.Div=div;
        this.Scheme=scheme;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // Each call inflates a new row and fills it by position; the view passed in for reuse is
        // ignored.
        View listItem = context.getLayoutInflater().inflate(R.layout.details_layout, null, true);
        TextView txtTitle1 = (TextView) listItem.findViewById(R.id.txtSce);
        TextView txtTitle = (TextView) listItem.findViewById(R.id.txtCat);
        TextView txtPoint=(TextView) listItem.findViewById(R.id.txtCatPoint);
        TextView txtDiv=(TextView) listItem.findViewById(R.id.txtDiv);


        txtTitle1.setText(Scheme[position]);
        txtTitle.setText(Category[position]);
        txtPoint.setText(points[position]);
        txtDiv.setText(Div[position]);


        return listItem;
    }
}
