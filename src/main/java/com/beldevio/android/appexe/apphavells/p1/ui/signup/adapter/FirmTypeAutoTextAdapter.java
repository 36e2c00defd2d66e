/*
 * Supplies firm-type entries to a list or drop-down widget, showing each entry's names in a
 * TextView inside a row layout chosen by the caller. The constructor hands the list to
 * ArrayAdapter, which then holds the items and applies any filtering. getCount and getItem defer
 * to ArrayAdapter, and getView reads items through getItem, so displayed rows follow
 * ArrayAdapter's current items.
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

public final class FirmTypeAutoTextAdapter extends ArrayAdapter<DataModel.FirmModel> {

    private final int layoutResource;

    private final List<DataModel.FirmModel> list;

    /**
     * layoutResource must name a layout containing a TextView with id textView, because getView
     * inflates that layout and looks the view up by id.
     */
    public FirmTypeAutoTextAdapter(
            final Context context,
            final int layoutResource,
            final List<DataModel.FirmModel> list) {
        super(context, layoutResource, list);
        NetworkUtils.checkNotNullParameter("context", context);
        NetworkUtils.checkNotNullParameter("list", list);
        this.layoutResource = layoutResource;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Counts the adapter's current, possibly filtered, items; changes to the caller's list
        // show only after notifyDataSetChanged.
        return super.getCount();
    }

    @Override
    public @NonNull View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
        NetworkUtils.checkNotNullParameter("parent", parent);
        View view;
        // Reuses a row handed back by the widget and inflates only when none is offered;
        // attachToRoot false leaves adding the row to the parent to the widget.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
        } else {
            view = convertView;
        }
        final var textView = (TextView) view.findViewById(R.id.textView);
        final var model = getItem(position);
        textView.setText(model.getNames());
        return view;
    }

    @Override
    public @NonNull DataModel.FirmModel getItem(final int position) {
        return super.getItem(position);
    }
}
