/*
 * Supplies division names to a dropdown or auto-complete view. getView inflates the given layout
 * only when no recycled view is passed in and writes the division's names into its textView, while
 * getCount and getItem read the same list, so a position always maps to the same division.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;

public final class DivisionAutoTextAdapter extends ArrayAdapter<DataModel.DivisionModel> {
    private final int layoutResource;
    private final ArrayList<DataModel.DivisionModel> list;

    @Override
    public int getCount() {
        return this.list.size();
    }

    /**
     * getCount, getView and getItem all read this field rather than the superclass storage, so
     * what the view shows follows this list reference.
     */
    public DivisionAutoTextAdapter(Context context, int layoutResource, ArrayList<DataModel.DivisionModel> arrayList) {
        super(context, layoutResource, arrayList);
        this.layoutResource = layoutResource;
        this.list = arrayList;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused as it is. The new view is inflated with attach set to false
        // because the list view adds it to the parent itself.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(this.layoutResource, viewGroup, false);
        }
        ((TextView) view.findViewById(R.id.textView)).setText(this.list.get(i).getNames());
        return view;
    }

    @Override
    public DataModel.DivisionModel getItem(int i) {
        return this.list.get(i);
    }
}
