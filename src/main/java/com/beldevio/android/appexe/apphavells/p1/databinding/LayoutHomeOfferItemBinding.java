/*
 * Holds typed references to a home offer item: a description text, an offer image and a title text
 * under a LinearLayout root. inflate builds the item, and bind finds the three children by id in
 * that order, throwing with the first absent id's resource name. So every public field of a
 * returned instance is non-null.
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

public final class LayoutHomeOfferItemBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView descText;

   @NonNull
   public final ImageView offerImage;

   @NonNull
   public final TextView titleText;

   private LayoutHomeOfferItemBinding(@NonNull LinearLayout rootView, @NonNull TextView descText,
       @NonNull ImageView offerImage, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.descText = descText;
      this.offerImage = offerImage;
      this.titleText = titleText;
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutHomeOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Leaves the item unattached, with no container to supply its layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutHomeOfferItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is split from inflation so the returned binding wraps the item root, not the
      // parent. attachToParent true with a null parent throws a NullPointerException at addView.
      View root = inflater.inflate(R.layout.layout_home_offer_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static LayoutHomeOfferItemBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first required child view that is missing.
      int id;
      missingId: {
        id = R.id.descText;
        TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (descText == null) {
          break missingId;
        }

        id = R.id.offerImage;
        ImageView offerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (offerImage == null) {
          break missingId;
        }

        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        return new LayoutHomeOfferItemBinding((LinearLayout) rootView, descText, offerImage,
            titleText);
      }
      // For example, if descText and titleText are both absent, id is still R.id.descText here,
      // because the first break ends the block.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
