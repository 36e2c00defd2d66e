/*
 * Binds the video row layout to typed fields: a CardView, two image views and two text views under
 * a LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * resolves the five children by ID in field order, throws for the first one missing, and then
 * casts the root to build the instance. The root is reachable only through getRoot.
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

public final class LayoutVideoRowItemBinding {
  /**
   * A CardView from the AndroidX cardview library, found by ID like the other children.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView galleryImage;

  @NonNull
  public final ImageView galleryShareImage;

  @NonNull
  public final TextView titleText;

  /**
   * The root passed to bind, returned by getRoot; this class exposes no public rowItem.
   */
  @NonNull
  private final LinearLayout rootView;

  private LayoutVideoRowItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView dateText, @NonNull ImageView galleryImage,
      @NonNull ImageView galleryShareImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateText = dateText;
    this.galleryImage = galleryImage;
    this.galleryShareImage = galleryShareImage;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the root's layout attributes are not applied without a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the row root. When attachToParent is true, the
    // manual addView requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_video_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each check sets id before searching, so a break leaves id naming the first absent view. If
    // galleryImage were missing, galleryShareImage and titleText would be skipped and the error
    // would name galleryImage.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.galleryImage;
      ImageView galleryImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryImage == null) {
        break missingId;
      }

      id = R.id.galleryShareImage;
      ImageView galleryShareImage = ViewBindings.findChildViewById(rootView, id);
      if (galleryShareImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a LinearLayout then throws
      // ClassCastException here.
      return new LayoutVideoRowItemBinding((LinearLayout) rootView, cardView, dateText, galleryImage,
          galleryShareImage, titleText);
    }
    // Turns the failing ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
