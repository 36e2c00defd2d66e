/*
 * Binds the service status item layout, which holds twelve text views and no other named widgets,
 * to public fields. inflate loads the layout and forwards its root to bind. bind resolves the
 * twelve children by ID in a fixed order and throws on the first one missing. Only after every
 * lookup succeeds does it cast the root to LinearLayout and build the instance. Unlike the row
 * bindings, this class exposes no public field for the root; getRoot is the only way to reach it.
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

public final class LayoutServiceStatusItemBinding {
  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView customerAddressText;

  @NonNull
  public final TextView customerNameText;

  @NonNull
  public final TextView jobAssetText;

  @NonNull
  public final TextView jobAssignedToText;

  @NonNull
  public final TextView jobCategoryText;

  @NonNull
  public final TextView jobClosedOnText;

  @NonNull
  public final TextView jobIdText;

  @NonNull
  public final TextView jobLoggedOnText;

  @NonNull
  public final TextView jobNOCText;

  @NonNull
  public final TextView jobStatusText;

  @NonNull
  public final TextView mobileNoText;

  /**
   * The LinearLayout that bind received, returned as-is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private so that bind is the only way to get an instance, which guarantees every field was
   * found before construction.
   */
  private LayoutServiceStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codeText, @NonNull TextView customerAddressText,
      @NonNull TextView customerNameText, @NonNull TextView jobAssetText,
      @NonNull TextView jobAssignedToText, @NonNull TextView jobCategoryText,
      @NonNull TextView jobClosedOnText, @NonNull TextView jobIdText,
      @NonNull TextView jobLoggedOnText, @NonNull TextView jobNOCText,
      @NonNull TextView jobStatusText, @NonNull TextView mobileNoText) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.customerAddressText = customerAddressText;
    this.customerNameText = customerNameText;
    this.jobAssetText = jobAssetText;
    this.jobAssignedToText = jobAssignedToText;
    this.jobCategoryText = jobCategoryText;
    this.jobClosedOnText = jobClosedOnText;
    this.jobIdText = jobIdText;
    this.jobLoggedOnText = jobLoggedOnText;
    this.jobNOCText = jobNOCText;
    this.jobStatusText = jobStatusText;
    this.mobileNoText = mobileNoText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutServiceStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds the returned root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutServiceStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent for layout params but not asked to attach, so the returned
    // view is the item's root. A true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.layout_service_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutServiceStatusItemBinding bind(@NonNull View rootView) {
    int id;
    // The twelve checks run in the same order as the fields: codeText first, mobileNoText last.
    // Each one stores its ID in id before searching. If both jobNOCText and mobileNoText were
    // missing, the break at jobNOCText means only that ID is named, and mobileNoText is never
    // looked up.
    missingId: {
      id = R.id.codeText;
      TextView codeText = ViewBindings.findChildViewById(rootView, id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.customerAddressText;
      TextView customerAddressText = ViewBindings.findChildViewById(rootView, id);
      if (customerAddressText == null) {
        break missingId;
      }

      id = R.id.customerNameText;
      TextView customerNameText = ViewBindings.findChildViewById(rootView, id);
      if (customerNameText == null) {
        break missingId;
      }

      id = R.id.jobAssetText;
      TextView jobAssetText = ViewBindings.findChildViewById(rootView, id);
      if (jobAssetText == null) {
        break missingId;
      }

      id = R.id.jobAssignedToText;
      TextView jobAssignedToText = ViewBindings.findChildViewById(rootView, id);
      if (jobAssignedToText == null) {
        break missingId;
      }

      id = R.id.jobCategoryText;
      TextView jobCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (jobCategoryText == null) {
        break missingId;
      }

      id = R.id.jobClosedOnText;
      TextView jobClosedOnText = ViewBindings.findChildViewById(rootView, id);
      if (jobClosedOnText == null) {
        break missingId;
      }

      id = R.id.jobIdText;
      TextView jobIdText = ViewBindings.findChildViewById(rootView, id);
      if (jobIdText == null) {
        break missingId;
      }

      id = R.id.jobLoggedOnText;
      TextView jobLoggedOnText = ViewBindings.findChildViewById(rootView, id);
      if (jobLoggedOnText == null) {
        break missingId;
      }

      // A missing view here ends the search at the tenth of the twelve lookups.
      id = R.id.jobNOCText;
      TextView jobNOCText = ViewBindings.findChildViewById(rootView, id);
      if (jobNOCText == null) {
        break missingId;
      }

      id = R.id.jobStatusText;
      TextView jobStatusText = ViewBindings.findChildViewById(rootView, id);
      if (jobStatusText == null) {
        break missingId;
      }

      id = R.id.mobileNoText;
      TextView mobileNoText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNoText == null) {
        break missingId;
      }

      // The root cast happens only here, after all twelve children were found. A root that is not
      // a LinearLayout therefore surfaces as ClassCastException, not as a missing-ID error.
      return new LayoutServiceStatusItemBinding((LinearLayout) rootView, codeText,
          customerAddressText, customerNameText, jobAssetText, jobAssignedToText, jobCategoryText,
          jobClosedOnText, jobIdText, jobLoggedOnText, jobNOCText, jobStatusText, mobileNoText);
    }
    // Converts the ID of the first missing view into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
