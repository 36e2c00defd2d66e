/*
 * Holds the two text options of an image-select popup, txtGallery and txtPhoto, under a
 * LinearLayout root. inflate creates the popup view, and bind finds both texts by id, gallery
 * first, throwing with the name of the first absent one.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutImageSelectPopupBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView txtGallery;

   @NonNull
   public final TextView txtPhoto;

   private LayoutImageSelectPopupBinding(@NonNull LinearLayout rootView,
       @NonNull TextView txtGallery, @NonNull TextView txtPhoto) {
      this.rootView = rootView;
      this.txtGallery = txtGallery;
      this.txtPhoto = txtPhoto;
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutImageSelectPopupBinding inflate(@NonNull LayoutInflater inflater) {
      // Produces a detached popup view with no container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutImageSelectPopupBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent, if any, only supplies layout params. The later addView requires it to be
      // non-null when attachToParent is true.
      View root = inflater.inflate(R.layout.layout_image_select_popup, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static LayoutImageSelectPopupBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first required child view that is missing.
      int id;
      missingId: {
        id = R.id.txtGallery;
        TextView txtGallery = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (txtGallery == null) {
          break missingId;
        }

        id = R.id.txtPhoto;
        TextView txtPhoto = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (txtPhoto == null) {
          break missingId;
        }

        return new LayoutImageSelectPopupBinding((LinearLayout) rootView, txtGallery, txtPhoto);
      }
      // With both texts absent, id is R.id.txtGallery, since that lookup runs and breaks first.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
