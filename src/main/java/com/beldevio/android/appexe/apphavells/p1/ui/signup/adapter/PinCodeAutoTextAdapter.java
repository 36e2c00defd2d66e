/*
 * Lists pincode area entries for a list or drop-down widget, showing each entry's pin code rather
 * than a name in the TextView of a caller-supplied row layout. getCount, getItem and getView all
 * index the caller's list directly and bypass ArrayAdapter's own item list. As a result, positions
 * and count track that list even when ArrayAdapter filtering has replaced its internal items.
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

public final class PinCodeAutoTextAdapter extends ArrayAdapter<DataModel.PincodeAreaModel> {

    private final int layoutResource;

    private final List<DataModel.PincodeAreaModel> list;

    public PinCodeAutoTextAdapter(
            final Context context,
            final int layoutResource,
            final List<DataModel.PincodeAreaModel> list) {
        super(context, layoutResource, list);
        NetworkUtils.checkNotNullParameter("context", context);
        NetworkUtils.checkNotNullParameter("list", list);
        this.layoutResource = layoutResource;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public @NonNull View getView(final int position, @Nullable final View convertView, @NonNull final ViewGroup parent) {
        NetworkUtils.checkNotNullParameter("parent", parent);
        View view;
        // Recycles the offered row when there is one; inflating with attachToRoot false returns
        // the row unattached so the widget can place it.
        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
        } else {
            view = convertView;
        }
        final var textView = (TextView) view.findViewById(R.id.textView);
        final var model = list.get(position);
        // Only the pin code is written, so two entries with the same pin code show identical rows;
        // the row layout must contain a TextView with id textView.
        textView.setText(model.getPinCode());
        return view;
    }

    @Override
    public @NonNull DataModel.PincodeAreaModel getItem(final int position) {
        return list.get(position);
    }
}
