/*
 * Binds a small dialog layout made up of one button and one title text inside a LinearLayout root.
 * inflate builds it from R.layout.alert_dialog and calls bind. bind looks up the two children,
 * reuses the root as llAlertDialogBlock, and throws naming the missing id if either child is
 * absent.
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
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class AlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSingleSubmit;

  /**
   * This is the same object as rootView and getRoot, exposed under its own field name.
   */
  @NonNull
  public final LinearLayout llAlertDialogBlock;

  @NonNull
  public final TextView tvTitleHint;

  private AlertDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSingleSubmit,
      @NonNull LinearLayout llAlertDialogBlock, @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.btnSingleSubmit = btnSingleSubmit;
    this.llAlertDialogBlock = llAlertDialogBlock;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the dialog content comes back detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent drives the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // The button is searched first, so if both children are absent, the message names
    // btn_single_submit.
    missingId: {
      id = R.id.btn_single_submit;
      Button btnSingleSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleSubmit == null) {
        break missingId;
      }

      // The root is cast instead of searched for, so this step leaves id unchanged and cannot
      // trigger the break; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llAlertDialogBlock = (LinearLayout) rootView;

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      return new AlertDialogBinding((LinearLayout) rootView, btnSingleSubmit, llAlertDialogBlock,
          tvTitleHint);
    }
    // This is reached only through a break, with id still on the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
