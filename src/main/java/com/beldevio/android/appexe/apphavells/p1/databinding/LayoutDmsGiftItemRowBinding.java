/*
 * Holds typed references to the views of one gift item row whose root is a CardView. Both inflate
 * overloads build the view tree and hand it to bind, which finds each required child by id and
 * either builds the holder or throws naming the first id it could not find.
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

public final class LayoutDmsGiftItemRowBinding {
   @NonNull
   private final CardView rootView;

   /**
    * Set by bind to the root itself rather than looked up, so it is the same object getRoot
    * returns.
    */
   @NonNull
   public final CardView cardView;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final TextView titleText;

   private LayoutDmsGiftItemRowBinding(@NonNull CardView rootView, @NonNull CardView cardView,
       @NonNull ImageView imageView, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.imageView = imageView;
      this.titleText = titleText;
   }

   @NonNull
   public CardView getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutDmsGiftItemRowBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutDmsGiftItemRowBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params here. Attaching happens below so that bind still
      // gets the row root. With attachToParent true, parent must be non-null.
      View root = inflater.inflate(R.layout.layout_dms_gift_item_row, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static LayoutDmsGiftItemRowBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first required child view that is missing.
      int id;
      missingId: {
        CardView cardView = (CardView) rootView;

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

        return new LayoutDmsGiftItemRowBinding((CardView) rootView, cardView, imageView,
            titleText);
      }
      // Reached only through a break. For example, if titleText is absent, id is R.id.titleText
      // and its resource name goes into the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
