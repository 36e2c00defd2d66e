/*
 * Adapts a list of Scheme entries to the rows of a drop-down or auto-complete view, showing each
 * entry's promotion name. Counting and item lookup use the ArrayAdapter backing list that the
 * constructor passes to super.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme;

import java.util.List;

public final class SchemeAutoTextAdapter extends ArrayAdapter<Scheme> {

    private final int layoutResource;
    private final List<Scheme> list;

    /**
     * layoutResource is the row layout inflated for each new row, and it must contain a TextView
     * with id textView.
     */
    public SchemeAutoTextAdapter(Context context, int layoutResource, List<Scheme> list) {
        super(context, layoutResource, list);
        this.layoutResource = layoutResource;
        this.list = list;
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public Scheme getItem(int i) {
        return super.getItem(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View rowView;
        // A recycled row is reused as is and only its text is replaced, so a layout is inflated
        // only when no old row is offered.
        if (view == null) {
            // attachToRoot is false because the parent view adds the returned row itself.
            rowView = LayoutInflater.from(getContext()).inflate(this.layoutResource, viewGroup, false);
        } else {
            rowView = view;
        }
        ((TextView) rowView.findViewById(R.id.textView)).setText(getItem(i).getSchemePromName());
        return rowView;
    }
}
