/*
 * Shows image gallery entries as a title plus a picture loaded by Glide, and opens a tapped
 * picture full size in a ZoomImageDialog. Unlike the card-based adapters, this one attaches the
 * click router, with code 2, to the image view itself, so only taps on the picture react. The
 * FragmentManager given to the constructor is used here only to show that dialog, so it must
 * belong to a host that can still commit fragment transactions when the user taps.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutImageRowItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.ZoomImageDialog;

import java.util.List;
import java.util.Objects;

public final class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {
    private final Context context;
    private final List<DataModel.GalleryModel> list;
    private final FragmentManager supportFragmentManager;

    public ImagesAdapter(Context context, List<DataModel.GalleryModel> list, FragmentManager supportFragmentManager) {
        this.context = context;
        this.list = list;
        this.supportFragmentManager = supportFragmentManager;
    }

    public final Context getContext() {
        return this.context;
    }

    public final FragmentManager getSupportFragmentManager() {
        return this.supportFragmentManager;
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {
        private final LayoutImageRowItemBinding binding;

        public ImageViewHolder(LayoutImageRowItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final LayoutImageRowItemBinding getBinding() {
            return binding;
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutImageRowItemBinding inflate = LayoutImageRowItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ImageViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder imageViewHolder, int i) {
        imageViewHolder.getBinding().titleText.setText(list.get(i).getTitle());
        // Glide.with(context) ties the request to that context's lifecycle, and into() replaces
        // any earlier load on the same recycled ImageView.
        Glide.with(context).load(list.get(i).getFileAttachmentUrl()).into(imageViewHolder.getBinding().galleryImage);
        imageViewHolder.getBinding().galleryImage.setOnClickListener(new AdapterClickRouter(i, 2, this));
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Returns early on a null or empty URL, so no dialog opens for an entry without an attachment.
     */
    private static final void openImage(ImagesAdapter adapter, int pos, View it) {
        if (adapter.list.get(pos).getFileAttachmentUrl() == null) return;
        if (Objects.equals(adapter.list.get(pos).getFileAttachmentUrl(), "")) return;


        String clickableUrl = adapter.list.get(pos).getFileAttachmentUrl();
        Objects.requireNonNull(clickableUrl);
        final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(clickableUrl, false, null);
        // The dialog is tagged with this class's name, and the close callback dismisses that same
        // dialog instance, which is why the local is final so the anonymous class can capture it.
        zoomImageDialog.openZoomImageDialog(adapter.supportFragmentManager, ImagesAdapter.class.getName(), new ZoomImageDialog.ZoomImageCallback() {
            @Override
            public void onImageCloseClick() {
                zoomImageDialog.dismiss();
            }
        });
    }

    public static void handleItemClick(ImagesAdapter adapter, int i, View view) {
       ImagesAdapter.openImage(adapter, i, view);
    }
}
