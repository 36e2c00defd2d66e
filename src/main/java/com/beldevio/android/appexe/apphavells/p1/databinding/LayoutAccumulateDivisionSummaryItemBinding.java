/*
 * Gives typed access to one layout_accumulate_division_summary_item: a LinearLayout root with four
 * text views under it. bind looks up categoryText, divisionText, pointsText and schemeNameText in
 * that order, and throws a NullPointerException naming the first one absent. rowItem is not looked
 * up by id but set to the root, so it and getRoot return the same object.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAccumulateDivisionSummaryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView divisionText;

  @NonNull
  public final TextView pointsText;

  /**
   * Refers to the same view as rootView. Changes made through either field affect that one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rowItem;

  @NonNull
  public final TextView schemeNameText;

  private LayoutAccumulateDivisionSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView categoryText, @NonNull TextView divisionText, @NonNull TextView pointsText,
      @NonNull LinearLayout rowItem, @NonNull TextView schemeNameText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.divisionText = divisionText;
    this.pointsText = pointsText;
    this.rowItem = rowItem;
    this.schemeNameText = schemeNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccumulateDivisionSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccumulateDivisionSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, since attaching is left to the lines below. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_accumulate_division_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccumulateDivisionSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the view just searched for.
    missingId: {
      id = R.id.categoryText;
      TextView categoryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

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

      // The row item is the root view itself.
      LinearLayout rowItem = (LinearLayout) rootView;

      // No lookup or check is done for rowItem, so id held R.id.pointsText until this line.
      // schemeNameText is checked only after the three earlier views were found.
      id = R.id.schemeNameText;
      TextView schemeNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (schemeNameText == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as rowItem.
      return new LayoutAccumulateDivisionSummaryItemBinding((LinearLayout) rootView, categoryText,
          divisionText, pointsText, rowItem, schemeNameText);
    }
    // Example: with schemeNameText absent and the others present, id holds R.id.schemeNameText, so
    // the message ends in id/schemeNameText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
