/*
 * Shows parent-child status entries as rows of a list or drop-down widget, writing each entry's
 * names into the TextView of a row layout chosen by the caller. getCount, getItem and getView all
 * read the caller's list directly instead of ArrayAdapter's own item list, which filtering
 * replaces. The count and the item at each position therefore follow the caller's list.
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

public final class ParentChildAutoTextAdapter extends ArrayAdapter<DataModel.ParentChildStatusModel> {

    private final int layoutResource;

    private final List<DataModel.ParentChildStatusModel> list;

    public ParentChildAutoTextAdapter(
            final Context context,
            final int layoutResource,
            final List<DataModel.ParentChildStatusModel> list) {
        super(context, layoutResource, list);
        NetworkUtils.checkNotNullParameter("context", context);
        NetworkUtils.checkNotNullParameter("list", list);
        this.layoutResource = layoutResource;
        this.list = list;
    }

    /**
     * Reports the caller's list size, so edits to that list change the count the widget sees the
     * next time it asks, for example after notifyDataSetChanged.
     */
    @Override
    public int getCount() {
        return list.size();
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
        final var textView = (TextView) view.findViewById(R.id.textView);
        // Position indexes the caller's list, valid from 0 to list.size() minus 1, which matches
        // the range getCount reports.
        final var model = list.get(position);
        textView.setText(model.getNames());
        return view;
    }

    @Override
    public @NonNull DataModel.ParentChildStatusModel getItem(final int position) {
        return list.get(position);
    }
}
