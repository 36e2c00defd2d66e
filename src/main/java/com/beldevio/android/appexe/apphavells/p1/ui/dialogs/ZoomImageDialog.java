/*
 * Shows one image full-screen in a dialog fragment, either a bitmap handed to the constructor or
 * one fetched by URL through Glide. The URL and bitmap flag travel in the fragment arguments and
 * are read back in onCreateView, while the bitmap sits only in a field. During a URL load a
 * separate loader dialog is shown, and each Glide outcome takes it down. Callers open it through
 * openZoomImageDialog, which stores the callback onCloseClick calls.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.beldevio.android.appexe.apphavells.p1.databinding.DialogZoomImageBinding;
import com.beldevio.android.appexe.apphavells.app.ui.bankdetails.ClickDispatcher;

public final class ZoomImageDialog extends DialogFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding reads it without a check,
     * so it must not be used outside that span.
     */
    private DialogZoomImageBinding _binding;
    private Bitmap bitmapImage;
    private String imageUrl;
    private boolean isBitmap;
    private AppLoader appLoader;
    /**
     * Set only by openZoomImageDialog and only when that call shows the dialog; null after the
     * system recreates the fragment.
     */
    private ZoomImageCallback zoomImageCallback;

    public interface ZoomImageCallback {
        void onImageCloseClick();
    }

    public ZoomImageDialog(String imageUrl, boolean isBitmap, Bitmap bitmapImage) {
        this.bitmapImage = bitmapImage;
        Bundle args = new Bundle();
        args.putString("imageUrl", imageUrl);
        args.putBoolean("isBitmap", isBitmap);
        setArguments(args);
    }

    /**
     * For the system to recreate the dialog: imageUrl and isBitmap come back from its arguments.
     * A bitmap is too large to keep there, so a recreated bitmap dialog shows no image.
     */
    public ZoomImageDialog() {
    }

    private DialogZoomImageBinding getBinding() {
        DialogZoomImageBinding dialogZoomImageBinding = this._binding;
        return dialogZoomImageBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.imageUrl = requireArguments().getString("imageUrl");
        this.isBitmap = requireArguments().getBoolean("isBitmap");
        this._binding = DialogZoomImageBinding.inflate(inflater, container, false);
        // A back press can dismiss the dialog without going through onCloseClick or the callback.
        setCancelable(true);
        String imageUrl = this.imageUrl;
        if (this.isBitmap) {
            AppCompatImageView imgZoom = getBinding().imgZoom;
            Bitmap bitmap = this.bitmapImage;
            imgZoom.setImageBitmap(bitmap);
            getBinding().imageClose.setVisibility(View.VISIBLE);
        } else {
            Context requireContext = requireContext();
            showLoader(requireContext);
            // Load the remote image, then show it with the close button once ready.
            Glide.with(this).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {
                    // Glide clears the target when the fragment's lifecycle ends the request, so
                    // the loader is taken down here as well.
                    ZoomImageDialog.this.stopLoader();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    ZoomImageDialog.this.stopLoader();
                    // A failed load leaves nothing to show, so the dialog is dismissed rather than
                    // left open with no close button.
                    ZoomImageDialog.this.dismiss();
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                    ZoomImageDialog.this.stopLoader();
                    ZoomImageDialog.this.getBinding().imgZoom.setImageBitmap(resource);
                    ZoomImageDialog.this.getBinding().imageClose.setVisibility(View.VISIBLE);
                }
            });
        }

        getBinding().imageClose.setOnClickListener(new ClickDispatcher(this, 4));
        return getBinding().getRoot();
    }

    /**
     * This does not dismiss the dialog; the callback decides what closing means. A dialog the
     * system recreated has no callback, and is dismissed, as every caller's callback does.
     */
    public static final void onCloseClick(ZoomImageDialog dialog, View it) {
        ZoomImageCallback zoomImageCallback = dialog.zoomImageCallback;
        if (zoomImageCallback == null) {
            dialog.dismiss();
            return;
        }
        zoomImageCallback.onImageCloseClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public void onStart() {
        Window window;
        Window window2;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window2 = dialog.getWindow()) != null) {
            // -1 is MATCH_PARENT for width and height, so the dialog window fills the screen.
            window2.setLayout(-1, -1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            // Colour 0 is fully transparent, so the window adds no backdrop of its own.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public final void openZoomImageDialog(FragmentManager fragmentManager, String tag, ZoomImageCallback zoomImageCallback) {
        // Skips the call when this instance is already added, so a second tap cannot add the same
        // fragment twice; the callback passed then is dropped and the first one stays.
        if (!isVisible() && !isAdded()) {
            super.show(fragmentManager, tag);
            // show only commits a transaction, so onCreateView has not run yet and the callback is
            // in place before the close button can be tapped.
            this.zoomImageCallback = zoomImageCallback;
        }
    }

    public final void showLoader(Context mContext) {
        // Only a loader still on screen is dismissed before being replaced; one already gone is
        // just overwritten.
        Dialog dialog = this.appLoader;
        if (dialog != null) {
            if (dialog.isShowing()) {
                AppCompatDialog loader = this.appLoader;
                loader.dismiss();
                this.appLoader = null;
            }
        }
        // Cancelling the loader runs only the empty onLoaderShow, which stops nothing.
        this.appLoader = new AppLoader(mContext, false, new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                ZoomImageDialog.onLoaderShow(dialogInterface);
            }
        });

        Dialog dialog2 = this.appLoader;
        dialog2.show();
    }

    // The loader needs no extra handling here.
    public static void onLoaderShow(DialogInterface it) {
    }

    public final void stopLoader() {
        AppCompatDialog loader = this.appLoader;
        // The field is null after the first call, so later calls from other Glide outcomes do
        // nothing.
        if (loader != null) {
            loader.dismiss();
            this.appLoader = null;
        }
    }
}
