/*
 * Gives typed access to the scanned pin status row: a pin layout, a nested RecyclerView, a pin
 * text, a plus image, a total-pin text, and the root LinearLayout exposed again as rowItem. It has
 * the same shape as LayoutRddmItemRowBinding, with pinRecyclerView in place of recyclerView. Both
 * inflate overloads end in bind. bind resolves the five children in order and either returns a
 * full binding or throws naming the first absent id.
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

public final class LayoutScannedPinStatusItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final RecyclerView pinRecyclerView;

  @NonNull
  public final TextView pinText;

  @NonNull
  public final ImageView plusImage;

  @NonNull
  public final LinearLayout rowItem;

  @NonNull
  public final TextView totalPin;

  private LayoutScannedPinStatusItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pinLayout, @NonNull RecyclerView pinRecyclerView,
      @NonNull TextView pinText, @NonNull ImageView plusImage, @NonNull LinearLayout rowItem,
      @NonNull TextView totalPin) {
    this.rootView = rootView;
    this.pinLayout = pinLayout;
    this.pinRecyclerView = pinRecyclerView;
    this.pinText = pinText;
    this.plusImage = plusImage;
    this.rowItem = rowItem;
    this.totalPin = totalPin;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScannedPinStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root's own layout parameters from the layout are
    // dropped until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScannedPinStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. addView below does it when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_scanned_pin_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScannedPinStatusItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.pinLayout;
      LinearLayout pinLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pinLayout == null) {
        break missingId;
      }

      id = R.id.pinRecyclerView;
      RecyclerView pinRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pinRecyclerView == null) {
        break missingId;
      }

      id = R.id.pinText;
      TextView pinText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      id = R.id.plusImage;
      ImageView plusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      // Taken from the root without changing id, so the following totalPin lookup still reports
      // its own id on failure.
      LinearLayout rowItem = (LinearLayout) rootView;

      id = R.id.totalPin;
      TextView totalPin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalPin == null) {
        break missingId;
      }

      // Every child was found at this point. The root cast throws ClassCastException, rather than
      // the missing-view exception, if the root is not a LinearLayout.
      return new LayoutScannedPinStatusItemBinding((LinearLayout) rootView, pinLayout,
          pinRecyclerView, pinText, plusImage, rowItem, totalPin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
