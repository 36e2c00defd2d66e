/*
 * Holds typed references to one drawer menu row: an icon, a label and an inner LinearLayout found
 * by id. inflate creates the row, optionally attaches it, and passes it to bind. bind checks the
 * icon, then the label, then the inner row, so when several are absent the message names the
 * earliest in that order.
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

public final class LayoutDrawerItemBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView menuImage;

   @NonNull
   public final TextView menuText;

   /**
    * Looked up among the root's descendants, so it is a separate view from the outer LinearLayout
    * that getRoot returns.
    */
   @NonNull
   public final LinearLayout rowItem;

   private LayoutDrawerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView menuImage,
       @NonNull TextView menuText, @NonNull LinearLayout rowItem) {
      this.rootView = rootView;
      this.menuImage = menuImage;
      this.menuText = menuText;
      this.rowItem = rowItem;
   }

   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing parent with attach set to false lets the row take layout params from the
      // container. The add is left to the check below, which requires parent to be non-null.
      View root = inflater.inflate(R.layout.layout_drawer_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static LayoutDrawerItemBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the first required child view that is missing.
      int id;
      missingId: {
        id = R.id.menuImage;
        ImageView menuImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (menuImage == null) {
          break missingId;
        }

        id = R.id.menuText;
        TextView menuText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (menuText == null) {
          break missingId;
        }

        id = R.id.rowItem;
        LinearLayout rowItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (rowItem == null) {
          break missingId;
        }

        return new LayoutDrawerItemBinding((LinearLayout) rootView, menuImage, menuText, rowItem);
      }
      // If a view with the id exists but has another type, the cast above throws
      // ClassCastException instead. Only a null lookup reaches here.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
