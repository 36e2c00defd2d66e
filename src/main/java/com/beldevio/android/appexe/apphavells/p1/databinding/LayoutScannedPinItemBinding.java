/*
 * Gives typed access to the scanned pin item layout: a pin text and a delete control that is a
 * LinearLayout rather than an image view, both under a LinearLayout root. Both inflate overloads
 * end in bind, which returns only when both children exist.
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

public final class LayoutScannedPinItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout deleteImage;

  @NonNull
  public final TextView pinText;

  private LayoutScannedPinItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout deleteImage, @NonNull TextView pinText) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.pinText = pinText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScannedPinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScannedPinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent for layout parameters but leaves attaching to the addView below,
    // so a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_scanned_pin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScannedPinItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.deleteImage;
      // The cast to LinearLayout fails with ClassCastException if the layout gives this id to a
      // view of another type.
      LinearLayout deleteImage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.pinText;
      TextView pinText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      return new LayoutScannedPinItemBinding((LinearLayout) rootView, deleteImage, pinText);
    }
    // Reached only by a break; the message names deleteImage if it was missing, and pinText
    // otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
