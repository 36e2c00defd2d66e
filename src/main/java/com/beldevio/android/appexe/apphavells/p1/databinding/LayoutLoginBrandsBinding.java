/*
 * Wraps the brands layout: inflate builds it from R.layout.layout_login_brands and passes the root
 * to bind. bind finds four image views and stores them with the LinearLayout root. A returned
 * binding always has every field set, because a missing view ends bind with an exception instead.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.beldevio.android.appexe.apphavells.p1.R;

public final class LayoutLoginBrandsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crabtreeBrand;

  @NonNull
  public final ImageView lloydBrand;

  @NonNull
  public final ImageView reoBrand;

  @NonNull
  public final ImageView standardBrand;

  private LayoutLoginBrandsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crabtreeBrand, @NonNull ImageView lloydBrand, @NonNull ImageView reoBrand,
      @NonNull ImageView standardBrand) {
    this.rootView = rootView;
    this.crabtreeBrand = crabtreeBrand;
    this.lloydBrand = lloydBrand;
    this.reoBrand = reoBrand;
    this.standardBrand = standardBrand;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.layout_login_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginBrandsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups run in declaration order, and the first null jumps past the return. For example,
    // with crabtreeBrand and lloydBrand present but reoBrand absent, id is R.id.reoBrand when the
    // block exits, and standardBrand is never searched for.
    missingId: {
      id = R.id.crabtreeBrand;
      ImageView crabtreeBrand = ViewBindings.findChildViewById(rootView, id);
      if (crabtreeBrand == null) {
        break missingId;
      }

      id = R.id.lloydBrand;
      ImageView lloydBrand = ViewBindings.findChildViewById(rootView, id);
      if (lloydBrand == null) {
        break missingId;
      }

      id = R.id.reoBrand;
      ImageView reoBrand = ViewBindings.findChildViewById(rootView, id);
      if (reoBrand == null) {
        break missingId;
      }

      id = R.id.standardBrand;
      ImageView standardBrand = ViewBindings.findChildViewById(rootView, id);
      if (standardBrand == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even though all four
      // children were found.
      return new LayoutLoginBrandsBinding((LinearLayout) rootView, crabtreeBrand, lloydBrand,
          reoBrand, standardBrand);
    }
    // id holds the last identifier tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
