/*
 * Drives a RecyclerView of upload rows, one for each registration field in the supplied list, each
 * showing the field's name and either its chosen bitmap or an upload button. onCreateViewHolder
 * inflates a row binding and wraps it in an UploadViewHolder. onBindViewHolder then fills that
 * binding from the list entry at the position and wires both the button and the preview image to
 * the OnUploadImageClick callback with that position. The list is read on every bind, so a changed
 * bitmap shows only after the RecyclerView is told to rebind that row.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutUploadRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.interface_.OnUploadImageClick;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import app.util.NetworkUtils;

import java.util.List;

public final class UploadAdapter extends RecyclerView.Adapter<UploadAdapter.UploadViewHolder> {

    private final Context context;

    /**
     * Stored as passed and read by index in getItemCount and onBindViewHolder, so entries updated
     * through the caller's reference appear here on the next bind.
     */
    private final List<DataModel.RegistrationFields> uploadModuleList;

    private final OnUploadImageClick onUploadImageClick;

    public UploadAdapter(
            final Context context,
            final List<DataModel.RegistrationFields> uploadModuleList,
            final OnUploadImageClick onUploadImageClick) {
        NetworkUtils.checkNotNullParameter("context", context);
        NetworkUtils.checkNotNullParameter("uploadModuleList", uploadModuleList);
        NetworkUtils.checkNotNullParameter("onUploadImageClick", onUploadImageClick);
        this.context = context;
        this.uploadModuleList = uploadModuleList;
        this.onUploadImageClick = onUploadImageClick;
    }

    @Override
    public int getItemCount() {
        return uploadModuleList.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final UploadViewHolder holder, final int postion) {
        NetworkUtils.checkNotNullParameter("holder", holder);
        holder.getBinding().imageTitle.setText(uploadModuleList.get(postion).getName());
        // Both branches set both visibilities because a recycled holder keeps the state of the row
        // it showed before. Without the else branch, an empty row could show an earlier row's
        // image. INVISIBLE keeps the image's space in the layout, while GONE on the button removes
        // the button's space.
        if (uploadModuleList.get(postion).getBitmap() != null) {
            holder.getBinding().uploadImage.setImageBitmap(uploadModuleList.get(postion).getBitmap());
            holder.getBinding().uploadButton.setVisibility(View.GONE);
            holder.getBinding().uploadImage.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().uploadButton.setVisibility(View.VISIBLE);
            holder.getBinding().uploadImage.setVisibility(View.INVISIBLE);
        }
        // The callback receives the position bound here, an index into uploadModuleList; the image
        // gets the same listener, so a row that already has a bitmap still reports its index when
        // tapped.
        holder.getBinding().uploadButton.setOnClickListener(view -> onUploadImageClick.onUploadImageClick(postion));

        holder.getBinding().uploadImage.setOnClickListener(view -> onUploadImageClick.onUploadImageClick(postion));
    }

    @Override
    public @NonNull UploadViewHolder onCreateViewHolder(
            final @NonNull ViewGroup parent,
            final int viewType) {
        NetworkUtils.checkNotNullParameter("parent", parent);
        final var binding = LayoutUploadRowItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        NetworkUtils.checkNotNullValue("inflate(\n            Lay….context), parent, false)", binding);
        return new UploadViewHolder(binding);
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter; the binding is kept so
     * onBindViewHolder reaches the title, image and button without findViewById.
     */
    public final class UploadViewHolder extends RecyclerView.ViewHolder {
        private final LayoutUploadRowItemBinding binding;

        public UploadViewHolder(final LayoutUploadRowItemBinding binding) {
            super(binding.getRoot());
            NetworkUtils.checkNotNullParameter("binding", binding);
            this.binding = binding;
        }

        public final LayoutUploadRowItemBinding getBinding() {
            return this.binding;
        }
    }

    public final Context getContext() {
        return this.context;
    }
}
