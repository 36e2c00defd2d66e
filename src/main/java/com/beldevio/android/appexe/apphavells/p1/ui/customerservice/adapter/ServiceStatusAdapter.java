/*
 * Shows service job records in a RecyclerView, one inflated item layout per record.
 * onCreateViewHolder inflates the item binding and wraps it in a holder. onBindViewHolder then
 * copies eleven fields of the record at that position into the binding's text views, each after a
 * colon-and-space prefix.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customerservice.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutServiceStatusItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;

public final class ServiceStatusAdapter extends RecyclerView.Adapter<ServiceStatusAdapter.ServiceStatusViewHolder> {

    /**
     * onCreateViewHolder inflates from the parent's context rather than this one, so this context
     * only serves callers of getContext.
     */
    private final Context context;

    /**
     * The adapter holds the caller's list itself rather than a copy and reads its size and items
     * on each call, so changes to it need a RecyclerView notify call before they show.
     */
    private final ArrayList<DataModel.ServiceStatusModel> serviceStatusList;

    public final class ServiceStatusViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holding the binding lets each bind reach the item views directly, without looking them
         * up again.
         */
        private final LayoutServiceStatusItemBinding binding;

        public ServiceStatusViewHolder(LayoutServiceStatusItemBinding layoutServiceStatusItemBinding) {
            super(layoutServiceStatusItemBinding.getRoot());
            this.binding = layoutServiceStatusItemBinding;
        }

        public final LayoutServiceStatusItemBinding getBinding() {
            return this.binding;
        }
    }

    public ServiceStatusAdapter(Context context, ArrayList<DataModel.ServiceStatusModel> serviceStatusList) {
        this.context = context;
        this.serviceStatusList = serviceStatusList;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.serviceStatusList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ServiceStatusViewHolder holder, int position) {
        // Every line reads the same record by position. String concatenation turns a null field
        // into the text "null" after the prefix.
        holder.getBinding().customerNameText.setText(": " + this.serviceStatusList.get(position).getCustomer_name());
        holder.getBinding().mobileNoText.setText(": " + this.serviceStatusList.get(position).getMobileNumber());
        holder.getBinding().jobCategoryText.setText(": " + this.serviceStatusList.get(position).getJob_Category());
        holder.getBinding().jobLoggedOnText.setText(": " + this.serviceStatusList.get(position).getJob_Loggedon());
        holder.getBinding().jobClosedOnText.setText(": " + this.serviceStatusList.get(position).getJob_ClosedOn());
        holder.getBinding().jobNOCText.setText(": " + this.serviceStatusList.get(position).getJob_NOC());
        holder.getBinding().jobAssetText.setText(": " + this.serviceStatusList.get(position).getJob_Asset());
        holder.getBinding().jobAssignedToText.setText(": " + this.serviceStatusList.get(position).getJob_AssignedTo());
        holder.getBinding().customerAddressText.setText(": " + this.serviceStatusList.get(position).getCustomer_Address());
        holder.getBinding().jobIdText.setText(": " + this.serviceStatusList.get(position).getJob_ID());
        holder.getBinding().jobStatusText.setText(": " + this.serviceStatusList.get(position).getJob_Status());
    }

    @Override
    public ServiceStatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToParent is false because RecyclerView adds the item view itself. Passing the
        // parent still lets the layout params resolve against it. viewType is ignored, since every
        // record uses this one layout.
        LayoutServiceStatusItemBinding inflate = LayoutServiceStatusItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ServiceStatusViewHolder(inflate);

    }
}
