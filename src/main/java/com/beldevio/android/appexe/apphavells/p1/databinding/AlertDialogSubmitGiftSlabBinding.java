/*
 * Holds typed references to the views of the alert_dialog_submit_gift_slab layout so callers skip
 * repeated lookups. Both inflate methods end in bind, and bind can also be called on a view that
 * is already inflated. bind confirms that every required child exists before it builds the object,
 * so once construction succeeds all public fields are non-null.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the alert_dialog_submit_gift_slab.xml layout file.
 */
public final class AlertDialogSubmitGiftSlabBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  /**
   * This is not found by a child lookup: bind assigns the root view itself here, so this field and
   * getRoot return one object.
   */
  @NonNull
  public final LinearLayout llAlertDialogSubmitGiftSlab;

  @NonNull
  public final TextView tvTitleHint;

  @NonNull
  public final TextView tvTitleHint1;

  private AlertDialogSubmitGiftSlabBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull LinearLayout llAlertDialogSubmitGiftSlab,
      @NonNull TextView tvTitleHint, @NonNull TextView tvTitleHint1) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.llAlertDialogSubmitGiftSlab = llAlertDialogSubmitGiftSlab;
    this.tvTitleHint = tvTitleHint;
    this.tvTitleHint1 = tvTitleHint1;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogSubmitGiftSlabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogSubmitGiftSlabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, and a true attachToParent with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.alert_dialog_submit_gift_slab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogSubmitGiftSlabBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so after a break id holds the first view that was
    // not found. For example, if btn_left is present and btn_right is absent, the thrown message
    // ends in id/btn_right.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, R.id.btn_left);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, R.id.btn_right);
      if (btnRight == null) {
        break missingId;
      }

      LinearLayout llAlertDialogSubmitGiftSlab = (LinearLayout) rootView;

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, R.id.tv_title_hint);
      if (tvTitleHint == null) {
        break missingId;
      }

      id = R.id.tv_title_hint1;
      TextView tvTitleHint1 = ViewBindings.findChildViewById(rootView, R.id.tv_title_hint1);
      if (tvTitleHint1 == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new AlertDialogSubmitGiftSlabBinding((LinearLayout) rootView, btnLeft, btnRight,
          llAlertDialogSubmitGiftSlab, tvTitleHint, tvTitleHint1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
