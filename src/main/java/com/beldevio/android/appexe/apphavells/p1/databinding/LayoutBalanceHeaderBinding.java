/*
 * Binds a balance header: a LinearLayout root with three text views. Both inflate overloads hand
 * the inflated root to bind, which resolves schemeBalance, schemeNameText and totalBalance in that
 * order and throws on the first missing id.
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
public final class LayoutBalanceHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView schemeBalance;

  @NonNull
  public final TextView schemeNameText;

  @NonNull
  public final TextView totalBalance;

  private LayoutBalanceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView schemeBalance, @NonNull TextView schemeNameText,
      @NonNull TextView totalBalance) {
    this.rootView = rootView;
    this.schemeBalance = schemeBalance;
    this.schemeNameText = schemeNameText;
    this.totalBalance = totalBalance;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root layout params from parent; when
   * attachToParent is true, addView attaches it next, which needs parent non-null.
   */
  @NonNull
  public static LayoutBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_balance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalanceHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a break occurs it holds the id that failed and
    // the code after the block reports exactly that view.
    missingId: {
      id = R.id.schemeBalance;
      TextView schemeBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (schemeBalance == null) {
        break missingId;
      }

      id = R.id.schemeNameText;
      TextView schemeNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (schemeNameText == null) {
        break missingId;
      }

      // Reached only when both earlier views exist; if totalBalance alone is missing, the message
      // names totalBalance.
      id = R.id.totalBalance;
      TextView totalBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalBalance == null) {
        break missingId;
      }

      // The root cast comes last, after every child check; a non-LinearLayout root throws
      // ClassCastException here.
      return new LayoutBalanceHeaderBinding((LinearLayout) rootView, schemeBalance, schemeNameText,
          totalBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
