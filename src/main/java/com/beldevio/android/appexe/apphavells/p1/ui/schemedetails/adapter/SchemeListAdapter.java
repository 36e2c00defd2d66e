/*
 * Binds scheme rows into a RecyclerView: each row shows a scheme's name, date range and status,
 * and gets two SchemeItemClickListener instances, one for the download area and one for the whole
 * row. Those listeners call back into the static open methods, which read the same list by
 * position and either view the attachment or start SchemeDetailsActivity with the scheme's fields
 * as extras.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutSchemeListRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.SchemeDetailsActivity;

import java.util.ArrayList;


import kotlin.text.StringsKt;

import app.util.NetworkUtils;
import androidx.core.content.ContextCompat;

public final class SchemeListAdapter extends RecyclerView.Adapter<SchemeListAdapter.MyViewHolder> {

    private final Context context;
    /**
     * Row positions handed to click listeners index into this list, so it must not shrink without
     * a refresh or a later click could go out of range.
     */
    private ArrayList<DataModel.SchemeDetailList> list;

    public SchemeListAdapter(Context context, ArrayList<DataModel.SchemeDetailList> list) {
        NetworkUtils.checkNotNullParameter("context", context);
        NetworkUtils.checkNotNullParameter("list", list);
        this.context = context;
        this.list = list;
    }

    public final Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        NetworkUtils.checkNotNullParameter("holder", holder);
        holder.getBinding().schemeNameText.setText(list.get(i).getRuleName());
        holder.getBinding().startDateText.setText(list.get(i).getFromDate());
        holder.getBinding().endDateText.setText(list.get(i).getToDate());
        holder.getBinding().statusText.setText(list.get(i).getHead());
        // Case-insensitive match, so "running" or "RUNNING" also turn green; any other status,
        // including null, gets the primary colour.
        if (StringsKt.equals(list.get(i).getHead(), "Running", true))
            holder.getBinding().statusText.setTextColor(Color.GREEN);
        else {
            holder.getBinding().statusText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        // Listeners are rebuilt on every bind so a recycled holder points at its newly bound
        // position rather than the old one.
        holder.getBinding().downloadLayout.setOnClickListener(new SchemeItemClickListener(this, i, 0));
        holder.getBinding().rowItem.setOnClickListener(new SchemeItemClickListener(this, i, 1));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NetworkUtils.checkNotNullParameter("parent", viewGroup);
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        LayoutSchemeListRowItemBinding Inflate = LayoutSchemeListRowItemBinding.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                viewGroup, false);
        NetworkUtils.checkNotNullValue("inflate(\n            Lay….context), parent, false)", Inflate);
        return new MyViewHolder(Inflate);
    }

    /**
     * Copies the selected scheme's code, name, layout flag, attachment path and notification into
     * extras for SchemeDetailsActivity, started from the adapter's context.
     */
    static void openSchemeDetails(SchemeListAdapter adapter, int position, View it) {
        NetworkUtils.checkNotNullParameter("this$0", adapter);
        Intent intent = new Intent(adapter.context, SchemeDetailsActivity.class);
        intent.putExtra("ruleCode", adapter.list.get(position).getRuleCode());
        intent.putExtra("ruleName", adapter.list.get(position).getRuleName());
        intent.putExtra("isDefaultLayout", adapter.list.get(position).isDefaultLayout());
        intent.putExtra("attachment", adapter.list.get(position).getAttachmentPath());
        // Opening from this list always sends both of these flags as false.
        intent.putExtra("isLoginDisplay", false);
        intent.putExtra("isMandatory", false);
        intent.putExtra("notification", adapter.list.get(position).getNotification());
        adapter.context.startActivity(intent);
    }

    static void openAttachment(SchemeListAdapter adapter, int position, View it) {
        NetworkUtils.checkNotNullParameter("this$0", adapter);
        // Opens only when the path is non-null, non-empty and not the literal text "Null";
        // otherwise the tap does nothing.
        if (adapter.list.get(position).getAttachmentPath() != null && !NetworkUtils.areEqual(adapter.list.get(position).getAttachmentPath(), "") && !NetworkUtils.areEqual(adapter.list.get(position).getAttachmentPath(), "Null")) {
            // The path is handed to ACTION_VIEW as a URI, so the system picks an app to show it,
            // for example a browser for an http address.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(adapter.list.get(position).getAttachmentPath()));
            adapter.context.startActivity(intent);
        }
    }

    /**
     * Holds the generated binding so onBindViewHolder reaches the row views without lookups.
     */
    public final class MyViewHolder extends RecyclerView.ViewHolder {
        private final LayoutSchemeListRowItemBinding binding;

        public MyViewHolder(LayoutSchemeListRowItemBinding itemRowSchemeListBinding) {
            super(itemRowSchemeListBinding.getRoot());
            NetworkUtils.checkNotNullParameter("binding", itemRowSchemeListBinding);
            this.binding = itemRowSchemeListBinding;
        }

        public final LayoutSchemeListRowItemBinding getBinding() {
            return this.binding;
        }
    }
}
