/*
 * Binds a distribution billing row: five text views and the LinearLayout root, which also fills
 * rowItem. Either inflate overload hands the inflated row to bind, which checks distCodeText,
 * divisionNameText, monthText, netSalesText and quantityText in order and throws
 * NullPointerException naming the first one missing.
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

/**
 * Provides direct access to all the views that belong
 * to the parent view (root view).
 */
public final class LayoutDistributionBillingItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView distCodeText;

  @NonNull
  public final TextView divisionNameText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView netSalesText;

  @NonNull
  public final TextView quantityText;

  /**
   * Same object as the root; it gets no lookup of its own in bind.
   */
  @NonNull
  public final LinearLayout rowItem;

  private LayoutDistributionBillingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView distCodeText, @NonNull TextView divisionNameText,
      @NonNull TextView monthText, @NonNull TextView netSalesText,
      @NonNull TextView quantityText, @NonNull LinearLayout rowItem) {
    this.rootView = rootView;
    this.distCodeText = distCodeText;
    this.divisionNameText = divisionNameText;
    this.monthText = monthText;
    this.netSalesText = netSalesText;
    this.quantityText = quantityText;
    this.rowItem = rowItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDistributionBillingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent for layout params only; with attachToParent true the row is added
   * through addView afterwards, so parent must then be non-null.
   */
  @NonNull
  public static LayoutDistributionBillingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_distribution_billing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDistributionBillingItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and read only after a break, so the error path always
    // reports the lookup that just failed.
    missingId: {
      id = R.id.distCodeText;
      TextView distCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distCodeText == null) {
        break missingId;
      }

      id = R.id.divisionNameText;
      TextView divisionNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divisionNameText == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.netSalesText;
      TextView netSalesText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (netSalesText == null) {
        break missingId;
      }

      id = R.id.quantityText;
      TextView quantityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      // Assigned after the five checks pass and without a null check, since the root is the view
      // bind was given; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout rowItem = (LinearLayout) rootView;

      return new LayoutDistributionBillingItemBinding((LinearLayout) rootView, distCodeText,
          divisionNameText, monthText, netSalesText, quantityText, rowItem);
    }
    // Example: a row missing monthText exits with id equal to R.id.monthText, so netSalesText and
    // quantityText are not searched and the message ends in id/monthText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
