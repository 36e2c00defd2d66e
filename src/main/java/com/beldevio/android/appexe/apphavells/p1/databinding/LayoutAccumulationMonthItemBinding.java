/*
 * Gives typed access to one layout_accumulation_month_item: a CardView root holding a LinearLayout
 * and two text views. The inflate overloads build the tree and hand it to bind. bind checks
 * linearLayout, monthText and pointsText in that order and creates the holder, or throws a
 * NullPointerException naming the first absent id.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutAccumulationMonthItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to CardView, so another root class fails with
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Found by id under the card, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final TextView pointsText;

  private LayoutAccumulationMonthItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout linearLayout, @NonNull TextView monthText,
      @NonNull TextView pointsText) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.monthText = monthText;
    this.pointsText = pointsText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccumulationMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccumulationMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because false is passed, the card itself is returned. A caller setting attachToParent must
    // also supply a non-null parent.
    View root = inflater.inflate(R.layout.layout_accumulation_month_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccumulationMonthItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearLayout;
      // A view under this id that is not a LinearLayout throws ClassCastException, not the
      // missing-view exception.
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.monthText;
      TextView monthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.pointsText;
      TextView pointsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      return new LayoutAccumulationMonthItemBinding((CardView) rootView, linearLayout, monthText,
          pointsText);
    }
    // Example: if monthText is absent, linearLayout was found first, id holds R.id.monthText, and
    // the message ends in id/monthText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
