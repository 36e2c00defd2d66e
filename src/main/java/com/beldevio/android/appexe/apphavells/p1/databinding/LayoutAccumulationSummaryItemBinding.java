/*
 * Gives typed access to an accumulation summary row: three text views and the LinearLayout root,
 * which doubles as rowItem. Both inflate overloads end in bind, which can also take a root
 * inflated elsewhere; it looks children up by id in a fixed order and throws on the first missing
 * one.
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
public final class LayoutAccumulationSummaryItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView divisionText;

  @NonNull
  public final TextView pointsText;

  @NonNull
  public final LinearLayout rowItem;

  @NonNull
  public final TextView schemeNameText;

  private LayoutAccumulationSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView divisionText, @NonNull TextView pointsText,
      @NonNull LinearLayout rowItem, @NonNull TextView schemeNameText) {
    this.rootView = rootView;
    this.divisionText = divisionText;
    this.pointsText = pointsText;
    this.rowItem = rowItem;
    this.schemeNameText = schemeNameText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccumulationSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can shape the root's layout params; attaching
   * happens separately through addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static LayoutAccumulationSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_accumulation_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccumulationSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it naming the missing view: with divisionText
    // present and pointsText absent, the block exits with id set to R.id.pointsText.
    missingId: {
      id = R.id.divisionText;
      TextView divisionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divisionText == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      // No lookup or null check: the root itself is the row item, and this cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout rowItem = (LinearLayout) rootView;

      id = R.id.schemeNameText;
      TextView schemeNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (schemeNameText == null) {
        break missingId;
      }

      return new LayoutAccumulationSummaryItemBinding((LinearLayout) rootView, divisionText,
          pointsText, rowItem, schemeNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
