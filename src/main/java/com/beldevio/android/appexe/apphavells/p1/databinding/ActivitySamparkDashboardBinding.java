/*
 * Holds typed references to the views of the activity_sampark_dashboard layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and hand its
 * root to bind. bind resolves 22 child IDs in a fixed order and only then calls the private
 * constructor, so every public field is set once and never reassigned. If any ID is missing, bind
 * throws instead of returning a partly filled object. The fields stay tied to the one tree that
 * was bound.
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

public final class ActivitySamparkDashboardBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to LinearLayout, so a layout whose top
   * element is another class fails with ClassCastException when the binding is built.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and marked non-null. That holds because bind creates the
   * object only after all 22 lookups have returned a view.
   */
  @NonNull
  public final LinearLayout accumulate;

  @NonNull
  public final ImageView accumulateImage;

  @NonNull
  public final TextView accumulateText;

  @NonNull
  public final TextView accumulationPoints;

  @NonNull
  public final TextView accumulationSummaryText;

  @NonNull
  public final LinearLayout bankDetails;

  @NonNull
  public final ImageView bankImage;

  @NonNull
  public final TextView bankText;

  @NonNull
  public final TextView distributionBillings;

  @NonNull
  public final TextView distributorSummaryText;

  @NonNull
  public final TextView figureuptoText;

  @NonNull
  public final TextView lastSyncDate;

  @NonNull
  public final ImageView redeemImage;

  @NonNull
  public final LinearLayout redeemLayout;

  @NonNull
  public final TextView redeemText;

  @NonNull
  public final TextView redeemptionPoints;

  @NonNull
  public final TextView redeemptionSummaryText;

  @NonNull
  public final TextView samparkSalesPoints;

  @NonNull
  public final TextView samparkSalesSummaryText;

  @NonNull
  public final LinearLayout schemeLayout;

  @NonNull
  public final ImageView syncImage;

  @NonNull
  public final TextView totalBalance;

  /**
   * Only bind calls this constructor, after it has checked every argument. Most parameters share
   * the TextView type, so two swapped arguments in bind's call would compile and silently land in
   * the wrong fields.
   */
  private ActivitySamparkDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accumulate, @NonNull ImageView accumulateImage,
      @NonNull TextView accumulateText, @NonNull TextView accumulationPoints,
      @NonNull TextView accumulationSummaryText, @NonNull LinearLayout bankDetails,
      @NonNull ImageView bankImage, @NonNull TextView bankText,
      @NonNull TextView distributionBillings, @NonNull TextView distributorSummaryText,
      @NonNull TextView figureuptoText, @NonNull TextView lastSyncDate,
      @NonNull ImageView redeemImage, @NonNull LinearLayout redeemLayout,
      @NonNull TextView redeemText, @NonNull TextView redeemptionPoints,
      @NonNull TextView redeemptionSummaryText, @NonNull TextView samparkSalesPoints,
      @NonNull TextView samparkSalesSummaryText, @NonNull LinearLayout schemeLayout,
      @NonNull ImageView syncImage, @NonNull TextView totalBalance) {
    this.rootView = rootView;
    this.accumulate = accumulate;
    this.accumulateImage = accumulateImage;
    this.accumulateText = accumulateText;
    this.accumulationPoints = accumulationPoints;
    this.accumulationSummaryText = accumulationSummaryText;
    this.bankDetails = bankDetails;
    this.bankImage = bankImage;
    this.bankText = bankText;
    this.distributionBillings = distributionBillings;
    this.distributorSummaryText = distributorSummaryText;
    this.figureuptoText = figureuptoText;
    this.lastSyncDate = lastSyncDate;
    this.redeemImage = redeemImage;
    this.redeemLayout = redeemLayout;
    this.redeemText = redeemText;
    this.redeemptionPoints = redeemptionPoints;
    this.redeemptionSummaryText = redeemptionSummaryText;
    this.samparkSalesPoints = samparkSalesPoints;
    this.samparkSalesSummaryText = samparkSalesSummaryText;
    this.schemeLayout = schemeLayout;
    this.syncImage = syncImage;
    this.totalBalance = totalBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, which is the view a caller attaches
    // or shows.
    return rootView;
  }

  @NonNull
  public static ActivitySamparkDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout attributes are not turned into LayoutParams;
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySamparkDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards lets a given parent still supply
    // LayoutParams for the root, while attaching stays under attachToParent. When attachToParent
    // is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_sampark_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through exactly the same checks as a view supplied from
    // outside.
    return bind(root);
  }

  @NonNull
  public static ActivitySamparkDashboardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. This is why each step assigns id before it looks the view up.
    int id;
    // Lookups run in the order below and stop at the first null, so only one missing view is
    // reported even when several are absent. Each cast assumes the ID names a view of the declared
    // class; a different class raises ClassCastException rather than the missing-view error.
    missingId: {
      id = R.id.accumulate;
      // ViewBindings.findChildViewById returns null when no view with this ID exists under
      // rootView, and that is the case each null check handles.
      LinearLayout accumulate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (accumulate == null) {
        break missingId;
      }

      id = R.id.accumulateImage;
      ImageView accumulateImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (accumulateImage == null) {
        break missingId;
      }

      id = R.id.accumulateText;
      TextView accumulateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accumulateText == null) {
        break missingId;
      }

      id = R.id.accumulationPoints;
      TextView accumulationPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accumulationPoints == null) {
        break missingId;
      }

      id = R.id.accumulationSummaryText;
      TextView accumulationSummaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accumulationSummaryText == null) {
        break missingId;
      }

      id = R.id.bankDetails;
      LinearLayout bankDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bankDetails == null) {
        break missingId;
      }

      id = R.id.bankImage;
      ImageView bankImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bankImage == null) {
        break missingId;
      }

      id = R.id.bankText;
      TextView bankText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankText == null) {
        break missingId;
      }

      id = R.id.distributionBillings;
      TextView distributionBillings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distributionBillings == null) {
        break missingId;
      }

      id = R.id.distributorSummaryText;
      TextView distributorSummaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distributorSummaryText == null) {
        break missingId;
      }

      id = R.id.figureuptoText;
      TextView figureuptoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (figureuptoText == null) {
        break missingId;
      }

      id = R.id.lastSyncDate;
      TextView lastSyncDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lastSyncDate == null) {
        break missingId;
      }

      id = R.id.redeemImage;
      ImageView redeemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redeemImage == null) {
        break missingId;
      }

      id = R.id.redeemLayout;
      LinearLayout redeemLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (redeemLayout == null) {
        break missingId;
      }

      id = R.id.redeemText;
      TextView redeemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redeemText == null) {
        break missingId;
      }

      id = R.id.redeemptionPoints;
      TextView redeemptionPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redeemptionPoints == null) {
        break missingId;
      }

      id = R.id.redeemptionSummaryText;
      TextView redeemptionSummaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redeemptionSummaryText == null) {
        break missingId;
      }

      id = R.id.samparkSalesPoints;
      TextView samparkSalesPoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (samparkSalesPoints == null) {
        break missingId;
      }

      id = R.id.samparkSalesSummaryText;
      TextView samparkSalesSummaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (samparkSalesSummaryText == null) {
        break missingId;
      }

      id = R.id.schemeLayout;
      LinearLayout schemeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (schemeLayout == null) {
        break missingId;
      }

      id = R.id.syncImage;
      ImageView syncImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (syncImage == null) {
        break missingId;
      }

      id = R.id.totalBalance;
      TextView totalBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      // Reached only when all 22 lookups have succeeded. The cast of rootView to LinearLayout is
      // the one check made on the root's own type.
      return new ActivitySamparkDashboardBinding((LinearLayout) rootView, accumulate,
          accumulateImage, accumulateText, accumulationPoints, accumulationSummaryText, bankDetails,
          bankImage, bankText, distributionBillings, distributorSummaryText, figureuptoText,
          lastSyncDate, redeemImage, redeemLayout, redeemText, redeemptionPoints,
          redeemptionSummaryText, samparkSalesPoints, samparkSalesSummaryText, schemeLayout,
          syncImage, totalBalance);
    }
    // Turns the integer ID into its full resource name for the message. For example, if
    // redeemLayout were absent, the block breaks with id equal to R.id.redeemLayout, and the
    // message ends in a name of the form package:id/redeemLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception takes the place of any partial binding, so callers get either all the views or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
