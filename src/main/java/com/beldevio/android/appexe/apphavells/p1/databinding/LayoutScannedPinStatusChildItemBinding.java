/*
 * Gives typed access to the scanned pin status child row: a pin text and a points text under a
 * LinearLayout root. The inflate overloads create the layout and hand it to bind. bind looks up
 * both texts and throws naming the first one missing, so a returned binding always has both.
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

public final class LayoutScannedPinStatusChildItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pinText;

  @NonNull
  public final TextView pointsText;

  private LayoutScannedPinStatusChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pinText, @NonNull TextView pointsText) {
    this.rootView = rootView;
    this.pinText = pinText;
    this.pointsText = pointsText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScannedPinStatusChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScannedPinStatusChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at inflation. addView attaches the view when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_scanned_pin_status_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScannedPinStatusChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.pinText;
      TextView pinText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pinText == null) {
        break missingId;
      }

      // Reaching this lookup means pinText was found, so a failure here names pointsText.
      id = R.id.pointsText;
      TextView pointsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointsText == null) {
        break missingId;
      }

      return new LayoutScannedPinStatusChildItemBinding((LinearLayout) rootView, pinText,
          pointsText);
    }
    // getResourceName gives a package:type/entry name, so the message identifies the view by name
    // instead of showing a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
