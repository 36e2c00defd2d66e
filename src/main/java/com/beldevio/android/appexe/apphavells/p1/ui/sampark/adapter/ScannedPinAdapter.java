/*
 * Shows the scanned PIN entries held in a list and lets the user delete one after a yes/no
 * confirmation. Each row shows a PIN number and a delete icon. Confirming removes the entry
 * through the view model, drops it from the adapter's list, redraws every row and asks the hosting
 * AccumulateActivity to refresh its pin count. The adapter and that activity share the same list
 * object, and the context passed in must be an AccumulateActivity, or the cast after a confirmed
 * delete throws ClassCastException.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.AccumulateEntity;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutScannedPinItemBinding;
import com.beldevio.android.appexe.apphavells.main.ui.sampark.AccumulateActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel.AccumulateViewModel;

import java.util.ArrayList;

public final class ScannedPinAdapter extends RecyclerView.Adapter<ScannedPinAdapter.MyViewHolder> {

    private final Context context;
    private ArrayList<AccumulateEntity> pinList;
    private final AccumulateViewModel viewModel;

    /**
     * Only Yes changes anything; No just closes the dialog, and setCancelable(false) stops back or
     * an outside tap from dismissing it.
     */
    private static void buildDeleteDialog(ScannedPinAdapter scannedPinAdapter, int i, View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(scannedPinAdapter.context);
        builder.setMessage(scannedPinAdapter.context.getResources().getString(R.string.are_you_sure_want_to_delete)).setCancelable(false).setPositiveButton(scannedPinAdapter.context.getResources().getString(R.string.yes), (dialogInterface, i2) -> {
            dialogInterface.dismiss();
            // The entity is read before remove(i), because the removal shifts every later entry
            // down one index.
            scannedPinAdapter.viewModel.deletePin(scannedPinAdapter.pinList.get(i));
            scannedPinAdapter.pinList.remove(i);
            // A full refresh rebinds every row, so each delete icon captures its new position;
            // without it, rows after the removed one would keep stale indices and delete the wrong
            // entry or go out of range.
            scannedPinAdapter.notifyDataSetChanged();
            ((AccumulateActivity) scannedPinAdapter.context).setPinCount();
        }).setNegativeButton(scannedPinAdapter.context.getResources().getString(R.string.no), new DismissDialogListener()).create().show();
    }

    public final class MyViewHolder extends RecyclerView.ViewHolder {

        private final LayoutScannedPinItemBinding binding;

        public MyViewHolder(LayoutScannedPinItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LayoutScannedPinItemBinding getBinding() {
            return this.binding;
        }
    }

    /**
     * pinList is kept by reference, so removals made here are seen by any other holder of the same
     * list.
     */
    public ScannedPinAdapter(Context context, ArrayList<AccumulateEntity> pinList, AccumulateViewModel viewModel) {
        this.context = context;
        this.pinList = pinList;
        this.viewModel = viewModel;
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.pinList.size();
    }

    public final AccumulateViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    @SuppressLint({"NotifyDataSetChanged"})
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        myViewHolder.getBinding().pinText.setText(this.pinList.get(i).getPinNo());
        // Captures the bind position, which the confirm callback uses to pick the entry to delete.
        myViewHolder.getBinding().deleteImage.setOnClickListener(view -> buildDeleteDialog(this, i, view));
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        LayoutScannedPinItemBinding inflate = LayoutScannedPinItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new MyViewHolder(inflate);
    }
}
