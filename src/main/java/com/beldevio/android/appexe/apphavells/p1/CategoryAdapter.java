/*
 * Binds three parallel arrays, scheme, category and points, to list rows, one entry of each per
 * position.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class CategoryAdapter extends ArrayAdapter {
    private final String[]Category;
    private final String[]points;
    private final String[]Scheme;
    private Activity context;

    /**
     * Category sets the row count, so scheme and points need at least that many entries.
     */
    public CategoryAdapter(Activity context,  String[] scheme,String[] category,String[] points) {
        super(context,R.layout.cat_layout,category);
        this.context=context;
        this.Category=category;
        this.points=points;
        this.Scheme=scheme;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        View listItem = context.getLayoutInflater().inflate(R.layout.cat_layout, null, true);
        TextView txtScheme = (TextView) listItem.findViewById(R.id.txtGrpScheme);
        // The category text goes into the txtGrpDate view; CategoryList reads it back from there
        // as the division when a row is tapped.
        TextView txtTitle = (TextView) listItem.findViewById(R.id.txtGrpDate);
        TextView txtPoint=(TextView) listItem.findViewById(R.id.txtCatPoints);


        txtScheme.setText(Scheme[position]);
        txtTitle.setText(Category[position]);
        txtPoint.setText(points[position]);


        return listItem;
    }
}
