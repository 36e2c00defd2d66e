/*
 * Holds typed references to the views of one home gallery item under a CardView root: an audio
 * card, a date text, a title text and four images. inflate builds the item, and bind resolves each
 * view in declaration order, stopping at the first id with no matching descendant and throwing
 * with its resource name. The cardView field is not looked up, because bind sets it to the root,
 * so there are seven lookups for eight fields.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutHomeGalleryItemBinding {
   @NonNull
   private final CardView rootView;

   /**
    * A descendant card found by id, distinct from the root and from cardView.
    */
   @NonNull
   public final CardView audioCard;

   /**
    * Same object as the root that getRoot returns.
    */
   @NonNull
   public final CardView cardView;

   @NonNull
   public final TextView dateText;

   @NonNull
   public final ImageView documentImage;

   @NonNull
   public final ImageView galleryImage;

   @NonNull
   public final ImageView galleryShareImage;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final TextView titleText;

   private LayoutHomeGalleryItemBinding(@NonNull CardView rootView, @NonNull CardView audioCard,
       @NonNull CardView cardView, @NonNull TextView dateText, @NonNull ImageView documentImage,
       @NonNull ImageView galleryImage, @NonNull ImageView galleryShareImage,
       @NonNull ImageView imageView, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.audioCard = audioCard;
      this.cardView = cardView;
      this.dateText = dateText;
      this.documentImage = documentImage;
      this.galleryImage = galleryImage;
      this.galleryShareImage = galleryShareImage;
      this.imageView = imageView;
      this.titleText = titleText;
   }

   @NonNull
   public CardView getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutHomeGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
      // Leaves the item detached and without container layout params.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutHomeGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is used only for layout params. The item is added afterwards when requested,
      // which needs a non-null parent, so bind always receives the item root.
      View root = inflater.inflate(R.layout.layout_home_gallery_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutHomeGalleryItemBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first required child view that is missing.
      int id;
      missingId: {
        id = R.id.audioCard;
        CardView audioCard = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (audioCard == null) {
          break missingId;
        }

        // Assigned between lookups with no null check, since the root is always present. The cast
        // throws ClassCastException if the layout root is not a CardView.
        CardView cardView = (CardView) rootView;

        id = R.id.dateText;
        TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (dateText == null) {
          break missingId;
        }

        id = R.id.documentImage;
        ImageView documentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (documentImage == null) {
          break missingId;
        }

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

        id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) {
          break missingId;
        }

        id = R.id.titleText;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
          break missingId;
        }

        return new LayoutHomeGalleryItemBinding((CardView) rootView, audioCard, cardView, dateText,
            documentImage, galleryImage, galleryShareImage, imageView, titleText);
      }
      // id holds the last lookup attempted. With documentImage absent, for example, the message
      // names documentImage even if later views are also absent.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
