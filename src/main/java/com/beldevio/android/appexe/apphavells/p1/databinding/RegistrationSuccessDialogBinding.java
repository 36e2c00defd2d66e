/*
 * Inflates the registration_success_dialog layout and holds direct references to its button, its
 * title text view and its root LinearLayout. Both inflate overloads end in bind, which finds each
 * child by id once and stores it in a final field. Callers then reach the views through the
 * fields, and the whole tree through getRoot, without further lookups.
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

public final class RegistrationSuccessDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSingleSubmit;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself and not from
   * a child lookup.
   */
  @NonNull
  public final LinearLayout llSuccessDialogBlock;

  @NonNull
  public final TextView tvTitleHint;

  private RegistrationSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSingleSubmit, @NonNull LinearLayout llSuccessDialogBlock,
      @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.btnSingleSubmit = btnSingleSubmit;
    this.llSuccessDialogBlock = llSuccessDialogBlock;
    this.tvTitleHint = tvTitleHint;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match the parent type, while
    // attaching is left to the next step. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.registration_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationSuccessDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_single_submit;
      Button btnSingleSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSingleSubmit == null) {
        break missingId;
      }

      // The root view is this block, so the cast throws ClassCastException if the layout root is
      // not a LinearLayout.
      LinearLayout llSuccessDialogBlock = (LinearLayout) rootView;

      id = R.id.tv_title_hint;
      TextView tvTitleHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      return new RegistrationSuccessDialogBinding((LinearLayout) rootView, btnSingleSubmit,
          llSuccessDialogBlock, tvTitleHint);
    }
    // Reached only through break, with id still holding the last id tried: R.id.tv_title_hint when
    // the button was found but the text view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
