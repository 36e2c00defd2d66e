/*
 * Gives typed access to the views of the layout_voucher_cart_item layout: a LinearLayout root
 * holding four ImageViews (deleteImage, image, lessImage, plusImage) and four TextViews
 * (pointsText, qtyText, titleText, totalPoints). Both inflate overloads inflate the layout and
 * then hand the new root to bind, and callers with an already inflated view can call bind
 * directly. bind looks up each required child by ID and builds the object only after all eight
 * lookups succeed. The fields are final and set once in the private constructor, so a binding
 * always points at one fixed view tree. A missing child makes bind throw instead of returning a
 * partial binding.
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
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the root and eight child views; instances come only from bind, because the constructor is
 * private.
 */
public final class LayoutVoucherCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView lessImage;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView qtyText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalPoints;

  private LayoutVoucherCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView deleteImage, @NonNull ImageView image, @NonNull ImageView lessImage,
      @NonNull ImageView plusImage, @NonNull TextView pointsText, @NonNull TextView qtyText,
      @NonNull TextView titleText, @NonNull TextView totalPoints) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.image = image;
    this.lessImage = lessImage;
    this.plusImage = plusImage;
    this.pointsText = pointsText;
    this.qtyText = qtyText;
    this.titleText = titleText;
    this.totalPoints = totalPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoucherCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoucherCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for it, but attachToRoot is
    // false, so any attaching happens in the next step; with attachToParent true and a null
    // parent, parent.addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_voucher_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoucherCartItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id before it searches, so when a view is absent, id names the
    // first absent one once the labeled block is left. Example: if every view but qtyText exists,
    // the first five lookups succeed, id is R.id.qtyText at the break, and the exception message
    // ends with that ID's resource name.
    int id;
    missingId: {
      id = R.id.deleteImage;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lessImage;
      ImageView lessImage = ViewBindings.findChildViewById(rootView, id);
      if (lessImage == null) {
        break missingId;
      }

      id = R.id.plusImage;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.qtyText;
      TextView qtyText = ViewBindings.findChildViewById(rootView, id);
      if (qtyText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.totalPoints;
      TextView totalPoints = ViewBindings.findChildViewById(rootView, id);
      if (totalPoints == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new LayoutVoucherCartItemBinding((LinearLayout) rootView, deleteImage, image,
          lessImage, plusImage, pointsText, qtyText, titleText, totalPoints);
    }
    // getResourceName turns the int ID into its package:type/entry name, which the exception
    // message uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
