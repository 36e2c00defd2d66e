/*
 * Gives typed access to the views of a product cart group: a dealer auto-complete field with its
 * image button, the division name, a header layout, price, quantity and total texts, and a nested
 * RecyclerView. The inflate overloads create the layout and pass it to bind. bind looks up all
 * eight children in a fixed order and returns a binding only when every one is present. Unlike the
 * cart child row, quantity here is a plain TextView.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutProductCartItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView dealerAutoText;

  @NonNull
  public final ImageView dealerImageBtn;

  @NonNull
  public final TextView divisionName;

  @NonNull
  public final LinearLayout itemHeader;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView qtyText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView totalProductText;

  private LayoutProductCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView dealerAutoText, @NonNull ImageView dealerImageBtn,
      @NonNull TextView divisionName, @NonNull LinearLayout itemHeader,
      @NonNull TextView priceText, @NonNull TextView qtyText,
      @NonNull RecyclerView recyclerView, @NonNull TextView totalProductText) {
    this.rootView = rootView;
    this.dealerAutoText = dealerAutoText;
    this.dealerImageBtn = dealerImageBtn;
    this.divisionName = divisionName;
    this.itemHeader = itemHeader;
    this.priceText = priceText;
    this.qtyText = qtyText;
    this.recyclerView = recyclerView;
    this.totalProductText = totalProductText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProductCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment. The root's own layout
    // parameters from the layout are therefore dropped, since no parent is there to build them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProductCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; attaching is done separately by addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_product_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProductCartItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing the exception names the first
      // one here. For example, if dealerAutoText is found but dealerImageBtn is not, id is left at
      // R.id.dealerImageBtn.
      id = R.id.dealerAutoText;
      AutoCompleteTextView dealerAutoText =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (dealerAutoText == null) {
        break missingId;
      }

      id = R.id.dealerImageBtn;
      ImageView dealerImageBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dealerImageBtn == null) {
        break missingId;
      }

      id = R.id.divisionName;
      TextView divisionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divisionName == null) {
        break missingId;
      }

      id = R.id.itemHeader;
      LinearLayout itemHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemHeader == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.qtyText;
      TextView qtyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (qtyText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.totalProductText;
      TextView totalProductText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalProductText == null) {
        break missingId;
      }

      // All eight children were found at this point. The root cast throws ClassCastException, not
      // the missing-view exception, if the inflated root is not a LinearLayout.
      return new LayoutProductCartItemBinding((LinearLayout) rootView, dealerAutoText, dealerImageBtn,
          divisionName, itemHeader, priceText, qtyText, recyclerView, totalProductText);
    }
    // getResourceName turns the failing id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
