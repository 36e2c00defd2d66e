/*
 * Holds the single brand image of a home brands item whose root is a CardView. inflate creates the
 * item, and bind finds the image by id, returning the holder or throwing with the id's resource
 * name when the image is absent.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutHomeBrandsItemBinding {
   @NonNull
   private final CardView rootView;

   @NonNull
   public final ImageView brandImage;

   private LayoutHomeBrandsItemBinding(@NonNull CardView rootView, @NonNull ImageView brandImage) {
      this.rootView = rootView;
      this.brandImage = brandImage;
   }

   @NonNull
   public CardView getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutHomeBrandsItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates without a container, so the item is not attached and its root layout attributes
      // get no parent params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutHomeBrandsItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.layout_home_brands_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutHomeBrandsItemBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the required child view if it is missing.
      int id;
      missingId: {
        id = R.id.brandImage;
        ImageView brandImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (brandImage == null) {
          break missingId;
        }

        // Reached only when the image was found. The root cast requires the layout root to be a
        // CardView.
        return new LayoutHomeBrandsItemBinding((CardView) rootView, brandImage);
      }
      // Only the brandImage lookup can break here, so the message always names that id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
