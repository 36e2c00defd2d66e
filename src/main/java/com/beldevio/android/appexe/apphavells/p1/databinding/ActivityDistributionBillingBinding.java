/*
 * Binds the activity_distribution_billing layout to typed fields: a date period text, a date range
 * image, two title texts and a list. Both inflate methods create the view tree and pass it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up each view once and
 * builds a holder with every field set, or throws a NullPointerException that names the first
 * absent ID.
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
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDistributionBillingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datePeriodText;

  @NonNull
  public final ImageView dateRangeImageView;

  @NonNull
  public final TextView divisionTitleText;

  @NonNull
  public final TextView pointTitleText;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDistributionBillingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datePeriodText, @NonNull ImageView dateRangeImageView,
      @NonNull TextView divisionTitleText, @NonNull TextView pointTitleText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.datePeriodText = datePeriodText;
    this.dateRangeImageView = dateRangeImageView;
    this.divisionTitleText = divisionTitleText;
    this.pointTitleText = pointTitleText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDistributionBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_distribution_billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionBillingBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and the first null leaves the block. For example, if
    // dateRangeImageView is absent, id still holds R.id.dateRangeImageView, and the later views
    // are never searched.
    missingId: {
      id = R.id.datePeriodText;
      TextView datePeriodText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (datePeriodText == null) {
        break missingId;
      }

      id = R.id.dateRangeImageView;
      ImageView dateRangeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dateRangeImageView == null) {
        break missingId;
      }

      id = R.id.divisionTitleText;
      TextView divisionTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divisionTitleText == null) {
        break missingId;
      }

      id = R.id.pointTitleText;
      TextView pointTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointTitleText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityDistributionBillingBinding((LinearLayout) rootView, datePeriodText,
          dateRangeImageView, divisionTitleText, pointTitleText, recyclerView);
    }
    // This line is reached only through a break, so id is the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
