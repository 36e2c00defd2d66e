/*
 * Shows one row per profile document, each with a title and either the document image or an upload
 * button. Binding takes a bitmap already held in the model if there is one. Otherwise it loads the
 * model's file name with Glide into a per-holder target and stores the decoded bitmap back in the
 * model, so later binds skip loading. Taps on the button and on the image both go to the shared
 * OnUploadImageClick callback with the row position, and the caller handles the upload.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.profile.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutUploadRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.interface_.OnUploadImageClick;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ProfileUploadAdapter extends RecyclerView.Adapter {
    private final Context context;
    private final OnUploadImageClick onUploadImageClick;
    private final List<DataModel.ProfileUploadDocumentModel> uploadModuleList;

    public final class UploadViewHolder extends RecyclerView.ViewHolder {
        private final LayoutUploadRowItemBinding binding;
        /**
         * Glide target of a load still in flight for this holder. It is kept so a rebind can
         * cancel it before the holder shows another row, and it is reset to null once the load
         * delivers.
         */
        private CustomTarget pendingTarget;

        public UploadViewHolder(LayoutUploadRowItemBinding layoutUploadRowItemBinding) {
            super(layoutUploadRowItemBinding.getRoot());
            this.binding = layoutUploadRowItemBinding;
        }

        public final LayoutUploadRowItemBinding getBinding() {
            return this.binding;
        }
    }

    public ProfileUploadAdapter(Context context, List<DataModel.ProfileUploadDocumentModel> uploadModuleList, OnUploadImageClick onUploadImageClick) {
        this.context = context;
        this.uploadModuleList = uploadModuleList;
        this.onUploadImageClick = onUploadImageClick;
    }

    /**
     * Button taps and image taps report the same position to the same callback, so the caller
     * cannot tell them apart.
     */
    private static final void onUploadButtonClick(ProfileUploadAdapter profileUploadAdapter, int position, View view) {
        profileUploadAdapter.onUploadImageClick.onUploadImageClick(position);
    }

    private static final void onUploadImageViewClick(ProfileUploadAdapter profileUploadAdapter, int position, View view) {
        profileUploadAdapter.onUploadImageClick.onUploadImageClick(position);
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.uploadModuleList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        onBindViewHolder((UploadViewHolder) viewHolder, position);
    }

    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(UploadViewHolder uploadViewHolder, @SuppressLint({"RecyclerView"}) int position) {
        // A recycled holder may still have a load running for its previous row. Clearing it stops
        // that bitmap from landing in this row's image view.
        if (uploadViewHolder.pendingTarget != null) {
            Glide.with(this.context).clear(uploadViewHolder.pendingTarget);
            uploadViewHolder.pendingTarget = null;
        }
        uploadViewHolder.getBinding().imageTitle.setText(this.uploadModuleList.get(position).getDocumentName());
        // A bitmap already in the model wins: the image is shown and the upload button is removed
        // from the layout with GONE.
        if (this.uploadModuleList.get(position).getBitmap() != null) {
            uploadViewHolder.getBinding().uploadImage.setImageBitmap(this.uploadModuleList.get(position).getBitmap());
            uploadViewHolder.getBinding().uploadButton.setVisibility(8);
            uploadViewHolder.getBinding().uploadImage.setVisibility(0);
        } else if (!"".equals(this.uploadModuleList.get(position).getFileName())) {
            // With no bitmap but a non-empty file name, the file is decoded as a bitmap with both
            // Glide caches bypassed, so each load reads the file again. The model's bitmap field
            // is the only cache.
            RequestBuilder skipMemoryCache = Glide.with(this.context).asBitmap().load(this.uploadModuleList.get(position).getFileName()).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
            uploadViewHolder.pendingTarget = (CustomTarget) skipMemoryCache.into(new CustomTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    // Generic override that forwards to the typed overload below.
                    onResourceReady((Bitmap) resource, transition);
                }

                public void onResourceReady(Bitmap bitmap, Transition transition) {
                    // The load is finished, so there is nothing left for the next bind to clear.
                    uploadViewHolder.pendingTarget = null;
                    ((DataModel.ProfileUploadDocumentModel) ProfileUploadAdapter.this.uploadModuleList.get(position)).setBitmap(bitmap);
                    // The bitmap was written to the model just above, so a later bind of this row
                    // takes the first branch instead of loading again.
                    uploadViewHolder.getBinding().uploadImage.setImageBitmap(((DataModel.ProfileUploadDocumentModel) ProfileUploadAdapter.this.uploadModuleList.get(position)).getBitmap());
                    uploadViewHolder.getBinding().uploadButton.setVisibility(8);
                    uploadViewHolder.getBinding().uploadImage.setVisibility(0);
                }

                // Left empty, so clearing the target does not reset the image view.
                @Override
                public void onLoadCleared(Drawable drawable) {
                }
            });
        } else {
            // No bitmap and an empty file name: the upload button is shown, and the image is
            // hidden with INVISIBLE, so it still keeps its space in the layout.
            uploadViewHolder.getBinding().uploadButton.setVisibility(0);
            uploadViewHolder.getBinding().uploadImage.setVisibility(4);
        }
        // Listeners are set on every bind and capture the position passed here, replacing those
        // from the holder's previous row.
        uploadViewHolder.getBinding().uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProfileUploadAdapter.onUploadButtonClick(ProfileUploadAdapter.this, position, view);
            }
        });
        uploadViewHolder.getBinding().uploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ProfileUploadAdapter.onUploadImageViewClick(ProfileUploadAdapter.this, position, view);
            }
        });
    }

    @Override
    public UploadViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with attachToParent false, because RecyclerView attaches the row itself.
        LayoutUploadRowItemBinding inflate = LayoutUploadRowItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new UploadViewHolder(inflate);
    }
}
