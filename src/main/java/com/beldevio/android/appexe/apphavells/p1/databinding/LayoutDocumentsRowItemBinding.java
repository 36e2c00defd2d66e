/*
 * Holds typed references to the views of one documents row: a LinearLayout root containing a card,
 * a date text, an image and a title. inflate builds the row from its layout, and bind looks up the
 * four children by id in a fixed order. bind throws with the name of the first one that is absent,
 * so a returned instance has every field set.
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
import androidx.cardview.widget.CardView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutDocumentsRowItemBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final CardView cardView;

   @NonNull
   public final TextView dateText;

   @NonNull
   public final ImageView galleryImage;

   @NonNull
   public final TextView titleText;

   private LayoutDocumentsRowItemBinding(@NonNull LinearLayout rootView,
       @NonNull CardView cardView, @NonNull TextView dateText, @NonNull ImageView galleryImage,
       @NonNull TextView titleText) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.dateText = dateText;
      this.galleryImage = galleryImage;
      this.titleText = titleText;
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutDocumentsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent, the root's layout attributes get no container params, and the row stays
      // detached until the caller adds it.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutDocumentsRowItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The false argument keeps the inflater from attaching, so root is the row itself. Attaching
      // is then done by hand, which needs a non-null parent.
      View root = inflater.inflate(R.layout.layout_documents_row_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static LayoutDocumentsRowItemBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first required child view that is missing.
      int id;
      missingId: {
        // Here the card is a descendant found by id, not the root. The root must therefore be a
        // LinearLayout for the cast when the holder is built.
        id = R.id.cardView;
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
          break missingId;
        }

        id = R.id.dateText;
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
          break missingId;
        }

        id = R.id.galleryImage;
        ImageView galleryImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (galleryImage == null) {
          break missingId;
        }

        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        return new LayoutDocumentsRowItemBinding((LinearLayout) rootView, cardView, dateText,
            galleryImage, titleText);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
