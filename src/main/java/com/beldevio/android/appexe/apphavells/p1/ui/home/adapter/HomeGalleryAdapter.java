/*
 * Shows recent gallery entries on the home screen and opens them when tapped. Binding a row fills
 * in the title and from-date, then picks which preview view is visible based on the attachment
 * type. Tapping the card goes through AdapterClickRouter case 6 to handleGalleryClick and then to
 * openGalleryItem. Images open in a ZoomImageDialog shown on the held FragmentManager. Every other
 * attachment type goes to an ACTION_VIEW intent started from the context.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.home.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutHomeGalleryItemBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.ZoomImageDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.AdapterClickRouter;
import com.beldevio.android.appexe.apphavells.p1.ui.gallery.adapter.ImagesAdapter;

import app.util.NetworkUtils;

import java.util.List;

import kotlin.text.StringsKt;

public final class HomeGalleryAdapter extends RecyclerView.Adapter<HomeGalleryAdapter.HomeGalleryViewHolder> {

    private final Context context;

    private final List<DataModel.GalleryModel> galleryList;

    /**
     * Needed only by the image branch of openGalleryItem, which shows the zoom dialog on this
     * fragment manager.
     */
    private final FragmentManager supportFragmentManager;

    public final class HomeGalleryViewHolder extends RecyclerView.ViewHolder {
        private final LayoutHomeGalleryItemBinding binding;

        public HomeGalleryViewHolder(LayoutHomeGalleryItemBinding layoutHomeGalleryItemBinding) {
            super(layoutHomeGalleryItemBinding.getRoot());
            NetworkUtils.checkNotNullParameter("binding", layoutHomeGalleryItemBinding);
            this.binding = layoutHomeGalleryItemBinding;
        }

        public final LayoutHomeGalleryItemBinding getBinding() {
            return this.binding;
        }
    }

    public HomeGalleryAdapter(Context context, List<DataModel.GalleryModel> galleryList, FragmentManager supportFragmentManager) {
        NetworkUtils.checkNotNullParameter("context", context);
        NetworkUtils.checkNotNullParameter("galleryList", galleryList);
        NetworkUtils.checkNotNullParameter("supportFragmentManager", supportFragmentManager);
        this.context = context;
        this.galleryList = galleryList;
        this.supportFragmentManager = supportFragmentManager;
    }

    /**
     * Static entry point for AdapterClickRouter case 6. Position i is the index captured when the
     * row was last bound.
     */
    public static void handleGalleryClick(HomeGalleryAdapter adapter, int i, View view) {
        adapter.openGalleryItem(i, view);
    }

    private final void openGalleryItem(int i, View view) {
        // Rows whose URL is null, or whose URL NetworkUtils.areEqual matches against the empty
        // literal, do nothing when tapped.
        if ((this.galleryList.get(i).getFileAttachmentUrl() != null) && (!NetworkUtils.areEqual(this.galleryList.get(i).getFileAttachmentUrl(), ""))) {
            // The type test ignores case, so "image" or "IMAGE" also opens the zoom dialog.
            // "Video", "Document", "Audio" and any unknown type fall through to the intent below.
            if (StringsKt.equals(this.galleryList.get(i).getAttachmentType(), "Image", true)) {
                final ZoomImageDialog zoomImageDialog = new ZoomImageDialog(this.galleryList.get(i).getFileAttachmentUrl(), false, null);
                // The tag is ImagesAdapter's class name. The close callback dismisses this same
                // dialog instance, which is why the dialog is held in a final local.
                zoomImageDialog.openZoomImageDialog(this.supportFragmentManager, ImagesAdapter.class.getName(), new ZoomImageDialog.ZoomImageCallback() {

                    @Override
                    public void onImageCloseClick() {
                        zoomImageDialog.dismiss();
                    }
                });
                // Returning here stops an image tap from also firing the view intent below.
                return;
            }
            // Non-image entries, for example a Document or Audio URL, are opened by whichever
            // installed app handles ACTION_VIEW for that Uri.
            Uri parse = Uri.parse(this.galleryList.get(i).getFileAttachmentUrl());
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            try {
                this.context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No installed app can view this link, so the tap does nothing.
            }
        }
    }

    public final Context getContext() {
        return this.context;
    }

    @Override
    public int getItemCount() {
        return this.galleryList.size();
    }

    public final FragmentManager getSupportFragmentManager() {
        return this.supportFragmentManager;
    }

    @Override
    public void onBindViewHolder(HomeGalleryViewHolder homeGalleryViewHolder, int i) {
        NetworkUtils.checkNotNullParameter("holder", homeGalleryViewHolder);
        homeGalleryViewHolder.getBinding().titleText.setText(this.galleryList.get(i).getTitle());
        homeGalleryViewHolder.getBinding().dateText.setText(this.galleryList.get(i).getFromDate());
        // Image and Video share the thumbnail path: galleryImage is shown, and Glide loads the
        // attachment URL into it.
        if ((StringsKt.equals(this.galleryList.get(i).getAttachmentType(), "Image", true)) || (StringsKt.equals(this.galleryList.get(i).getAttachmentType(), "Video", true))) {
            // Each branch sets all three preview views because rows are recycled. Skipping one
            // would leave a view visible from the entry this holder showed before.
            homeGalleryViewHolder.getBinding().galleryImage.setVisibility(View.VISIBLE);
            homeGalleryViewHolder.getBinding().audioCard.setVisibility(View.GONE);
            homeGalleryViewHolder.getBinding().documentImage.setVisibility(View.GONE);
            Glide.with(this.context).load(this.galleryList.get(i).getFileAttachmentUrl()).into(homeGalleryViewHolder.getBinding().galleryImage);
        } else if (StringsKt.equals(this.galleryList.get(i).getAttachmentType(), "Document", true)) {
            homeGalleryViewHolder.getBinding().galleryImage.setVisibility(View.GONE);
            homeGalleryViewHolder.getBinding().audioCard.setVisibility(View.GONE);
            homeGalleryViewHolder.getBinding().documentImage.setVisibility(View.VISIBLE);
        } else if (StringsKt.equals(this.galleryList.get(i).getAttachmentType(), "Audio", true)) {
            homeGalleryViewHolder.getBinding().galleryImage.setVisibility(View.GONE);
            homeGalleryViewHolder.getBinding().audioCard.setVisibility(View.VISIBLE);
            homeGalleryViewHolder.getBinding().documentImage.setVisibility(View.GONE);
        } else {
            homeGalleryViewHolder.getBinding().galleryImage.setVisibility(View.GONE);
            homeGalleryViewHolder.getBinding().audioCard.setVisibility(View.GONE);
            homeGalleryViewHolder.getBinding().documentImage.setVisibility(View.GONE);
        }
        // The listener is rebuilt on every bind so the router carries this row's current position.
        // The whole card is the tap target, not just the preview.
        homeGalleryViewHolder.getBinding().cardView.setOnClickListener(new AdapterClickRouter(i, 6, this));
    }

    @Override
    public HomeGalleryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        NetworkUtils.checkNotNullParameter("parent", viewGroup);
        // attachToRoot is false because RecyclerView attaches the inflated row itself.
        LayoutHomeGalleryItemBinding inflate = LayoutHomeGalleryItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        NetworkUtils.checkNotNullValue("inflate(\n            Lay\u2026.context), parent, false)", inflate);
        return new HomeGalleryViewHolder(inflate);
    }
}
