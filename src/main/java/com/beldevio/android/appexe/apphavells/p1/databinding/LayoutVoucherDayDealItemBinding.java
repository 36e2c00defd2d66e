/*
 * Binds the layout_voucher_day_deal_item layout, a LinearLayout with a Button, an ImageView and
 * two TextViews, to typed final fields. Both inflate overloads inflate the layout and pass the
 * result to bind. bind finds each child by ID in a fixed order and constructs the binding only
 * when all four are present. If any child is absent, bind throws a NullPointerException naming the
 * first ID it could not find.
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
 * Same field types and names as LayoutVouchersItemBinding, but its views come from a different
 * layout resource.
 */
public final class LayoutVoucherDayDealItemBinding implements ViewBinding {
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

  private LayoutVoucherDayDealItemBinding(@NonNull LinearLayout rootView, @NonNull Button addBtn,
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
  public static LayoutVoucherDayDealItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoucherDayDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attaching is requested it is done afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_voucher_day_deal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoucherDayDealItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress; if addBtn is found but image is not, the
    // break leaves id as R.id.image and the message names that view.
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

      // The root itself is not looked up but cast, and a root that is not a LinearLayout throws
      // ClassCastException here.
      return new LayoutVoucherDayDealItemBinding((LinearLayout) rootView, addBtn, image, pointsText,
          titleText);
    }
    // Only reached through a break, so id is the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
