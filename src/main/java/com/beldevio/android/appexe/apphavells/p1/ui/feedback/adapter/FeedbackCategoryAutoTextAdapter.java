/*
 * Backs a drop-down or auto-complete list of feedback categories, showing each category's name in
 * the TextView with id textView inside the layout passed to the constructor. The count, the items
 * and the rows are all read from the list reference kept in the field, which is the same one
 * handed to ArrayAdapter.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.feedback.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;

public final class FeedbackCategoryAutoTextAdapter extends ArrayAdapter<DataModel.FeedbackCategoryModel> {
    private final int layoutResource;
    private final ArrayList<DataModel.FeedbackCategoryModel> list;

    public FeedbackCategoryAutoTextAdapter(Context context, int layoutResource,
                                           ArrayList<DataModel.FeedbackCategoryModel> list) {
        super(context, layoutResource, list);
        this.layoutResource = layoutResource;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public View getView(int position, View mConvertView, ViewGroup parent) {
        View mView = mConvertView;
        if (mView == null) {
            mView = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
        }
        ((TextView) mView.findViewById(R.id.textView)).setText(list.get(position).getCategoryName());
        return mView;
    }

    @Override
    public DataModel.FeedbackCategoryModel getItem(int position) {
        return list.get(position);
    }

}
