/*
 * Binds the layout_vouchers_item layout, a LinearLayout with a Button, an ImageView and two
 * TextViews, to typed final fields. Inflating and binding share one path: each inflate overload
 * ends in bind, which checks addBtn, image, pointsText and titleText in that order. A binding is
 * returned only when all four exist; otherwise bind throws a NullPointerException naming the first
 * missing ID.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

/**
 * Same shape as LayoutVoucherDayDealItemBinding, but inflate always uses the layout_vouchers_item
 * resource.
 */
public final class LayoutVouchersItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView titleText;

  private LayoutVouchersItemBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
      @NonNull ImageView image, @NonNull TextView pointsText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.image = image;
    this.pointsText = pointsText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVouchersItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the returned root has no parent and no layout parameters
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVouchersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching is done by addView below, and with
    // attachToParent true a null parent causes a NullPointerException.
    View root = inflater.inflate(R.layout.layout_vouchers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVouchersItemBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order, and the first null result stops the rest; for example, if
    // pointsText is absent, titleText is never searched for.
    int id;
    missingId: {
      id = R.id.addBtn;
      Button addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Every required child was found; the root cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new LayoutVouchersItemBinding((LinearLayout) rootView, addBtn, image, pointsText,
          titleText);
    }
    // id still holds the ID whose lookup failed, and it is turned into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
