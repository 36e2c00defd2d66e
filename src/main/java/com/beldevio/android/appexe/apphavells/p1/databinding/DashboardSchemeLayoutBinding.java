/*
 * Binds dashboard_scheme_layout, a LinearLayout root with two TextViews. Both inflate methods end
 * in bind, which requires both text views and throws a NullPointerException naming the first one
 * it cannot find.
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

public final class DashboardSchemeLayoutBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView schemeBalance;

  @NonNull
  public final TextView schemeNameText;

  private DashboardSchemeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView schemeBalance, @NonNull TextView schemeNameText) {
    this.rootView = rootView;
    this.schemeBalance = schemeBalance;
    this.schemeNameText = schemeNameText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSchemeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSchemeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates the layout detached so that bind sees the root before any parent holds it;
    // attaching follows only when attachToParent is true and the parent is non-null.
    View root = inflater.inflate(R.layout.dashboard_scheme_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSchemeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run as schemeBalance, then schemeNameText; the id set here is what the error
      // reports if the search fails.
      id = R.id.schemeBalance;
      TextView schemeBalance = ViewBindings.findChildViewById(rootView, R.id.schemeBalance);
      if (schemeBalance == null) {
        break missingId;
      }

      id = R.id.schemeNameText;
      TextView schemeNameText = ViewBindings.findChildViewById(rootView, R.id.schemeNameText);
      if (schemeNameText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DashboardSchemeLayoutBinding((LinearLayout) rootView, schemeBalance,
          schemeNameText);
    }
    // Turns the failed id into its resource name so the exception message reads as
    // id/schemeBalance or id/schemeNameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
