/*
 * Holds typed references to an image row under a LinearLayout root: a gallery image, a share image
 * and a title. inflate produces the row, and bind checks the three children by id in that order.
 * An absent view ends binding with a NullPointerException naming it, and a view of the wrong type
 * ends it with a ClassCastException.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutImageRowItemBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView galleryImage;

   @NonNull
   public final ImageView galleryShareImage;

   @NonNull
   public final TextView titleText;

   private LayoutImageRowItemBinding(@NonNull LinearLayout rootView,
       @NonNull ImageView galleryImage, @NonNull ImageView galleryShareImage,
       @NonNull TextView titleText) {
      this.rootView = rootView;
      this.galleryImage = galleryImage;
      this.galleryShareImage = galleryShareImage;
      this.titleText = titleText;
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutImageRowItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Builds the row with no parent, so it is left detached and its root layout attributes are
      // not turned into container params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutImageRowItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches. When asked, the row is added afterwards, which needs a non-null
      // parent, and bind then wraps the row root.
      View root = inflater.inflate(R.layout.layout_image_row_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static LayoutImageRowItemBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first required child view that is missing.
      int id;
      missingId: {
        id = R.id.galleryImage;
        ImageView galleryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (galleryImage == null) {
          break missingId;
        }

        id = R.id.galleryShareImage;
        ImageView galleryShareImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (galleryShareImage == null) {
          break missingId;
        }

        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        // The cast requires the layout root to be a LinearLayout, matching the type getRoot
        // returns.
        return new LayoutImageRowItemBinding((LinearLayout) rootView, galleryImage,
            galleryShareImage, titleText);
      }
      // Turns the int id into its resource name for the message. id is the lookup that returned
      // null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
