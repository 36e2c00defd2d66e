/*
 * Supplies strings from a list to an adapter-backed widget, putting each string into the TextView
 * with id textView inside a layout the caller chooses.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldevio.android.appexe.apphavells.p1.R;

import java.util.List;

public final class AutoTextAdapter extends ArrayAdapter<String> {
    private final int layoutResource;
    private final List<String> list;

    public AutoTextAdapter(
            Context context,
            int layoutResource,
            List<String> list) {
        // The same list is handed to ArrayAdapter and kept here; getCount and getItem read the
        // kept reference directly.
        super(
                context,
                layoutResource,
                list);
        this.layoutResource = layoutResource;
        this.list = list;
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public String getItem(int i) {
        return this.list.get(i);
    }

    @Override
    public View getView(
            int i,
            View view,
            ViewGroup viewGroup) {
        // A recycled view is reused as it is; only a null one is inflated, with attachToRoot false
        // so the parent adds it.
        if (view == null) {
            view = LayoutInflater.from(
                    getContext())
                    .inflate(this.layoutResource,
                            viewGroup,
                            false);
        }
        // The layout must contain a view with id textView that is a TextView, otherwise the cast
        // or setText fails.
        View findViewById = view.findViewById(R.id.textView);
        ((TextView) findViewById).setText(this.list.get(i));
        return view;
    }
}
