/*
 * Binds the transaction history item layout: four text views for date, points, product and type
 * values, one for the scheme name, and the root as rowItem. The inflate overloads create the view
 * and pass it to bind. bind looks up each child by ID in field order and throws for the first one
 * that is absent. rowItem and getRoot refer to the same LinearLayout.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutTransactionHistoryItemBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final TextView productText;

  /**
   * Set from the cast root in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout rowItem;

  @NonNull
  public final TextView schemeNameText;

  @NonNull
  public final TextView typeText;

  @NonNull
  private final LinearLayout rootView;

  private LayoutTransactionHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateText, @NonNull TextView pointsText, @NonNull TextView productText,
      @NonNull LinearLayout rowItem, @NonNull TextView schemeNameText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.pointsText = pointsText;
    this.productText = productText;
    this.rowItem = rowItem;
    this.schemeNameText = schemeNameText;
    this.typeText = typeText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root's layout attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false so the returned view is the item root, not the parent. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_transaction_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere inside this block skips construction, with id still set to the ID that
    // failed. For example, if productText is absent, schemeNameText and typeText are never
    // searched.
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      id = R.id.productText;
      TextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      // The root cast comes after three lookups. A root that is not a LinearLayout throws
      // ClassCastException here, before schemeNameText and typeText are checked.
      LinearLayout rowItem = (LinearLayout) rootView;

      id = R.id.schemeNameText;
      TextView schemeNameText = ViewBindings.findChildViewById(rootView, id);
      if (schemeNameText == null) {
        break missingId;
      }

      id = R.id.typeText;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      return new LayoutTransactionHistoryItemBinding((LinearLayout) rootView, dateText, pointsText,
          productText, rowItem, schemeNameText, typeText);
    }
    // Runs only after a break. The message gives the full resource name of the ID that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
