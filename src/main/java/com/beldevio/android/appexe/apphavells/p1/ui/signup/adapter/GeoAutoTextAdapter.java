/*
 * Renders geographic location entries as rows for a list or drop-down widget, putting each entry's
 * names into the TextView of a row layout given at construction. ArrayAdapter holds the items and
 * applies any filtering. getCount and getItem defer to it, and getView reads through getItem, so
 * what a row shows matches the adapter's current item at that position.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import app.util.NetworkUtils;

import java.util.List;

public final class GeoAutoTextAdapter extends ArrayAdapter<DataModel.GeoLocationModel> {

    private final int layoutResource;

    private final List<DataModel.GeoLocationModel> list;

    public GeoAutoTextAdapter(
            final Context context,
            final int layoutResource,
            final List<DataModel.GeoLocationModel> list) {
        super(context, layoutResource, list);
        NetworkUtils.checkNotNullParameter("context", context);
        NetworkUtils.checkNotNullParameter("list", list);
        this.layoutResource = layoutResource;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Counts the adapter's current items, which follow the active filter; edits to the
        // caller's list appear only after notifyDataSetChanged.
        return super.getCount();
    }

    @Override
    public @NonNull View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
        NetworkUtils.checkNotNullParameter("parent", parent);
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
        } else {
            view = convertView;
        }
        // Looked up by id on every call because no holder caches it; a row layout without a
        // TextView of id textView makes findViewById return null, and the setText call below then
        // fails.
        final var textView = (TextView) view.findViewById(R.id.textView);
        final var model = getItem(position);
        textView.setText(model.getNames());
        return view;
    }

    /**
     * Overrides only to declare the result non-null; position must lie from 0 to getCount minus 1,
     * since ArrayAdapter indexes its current item list.
     */
    @Override
    public @NonNull DataModel.GeoLocationModel getItem(final int position) {
        return super.getItem(position);
    }
}
