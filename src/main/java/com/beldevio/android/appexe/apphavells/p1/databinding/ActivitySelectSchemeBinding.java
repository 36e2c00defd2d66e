/*
 * Binds activity_select_scheme. Under a LinearLayout root it exposes an AutoCompleteTextView, an
 * ImageView, a Button and a TextView. inflate builds the tree and passes the root to bind, which
 * resolves the four IDs in order and constructs the object only if every lookup succeeds;
 * otherwise it throws with the name of the first missing ID. The class only stores references and
 * sets no listener, adapter or text on any of them.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySelectSchemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView schemeAutoText;

  @NonNull
  public final ImageView schemeDropDown;

  /**
   * Typed as Button, so the view with this ID must be a Button or one of its subclasses. No click
   * handler is registered here.
   */
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView wishText;

  private ActivitySelectSchemeBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView schemeAutoText, @NonNull ImageView schemeDropDown,
      @NonNull Button submitButton, @NonNull TextView wishText) {
    this.rootView = rootView;
    this.schemeAutoText = schemeAutoText;
    this.schemeDropDown = schemeDropDown;
    this.submitButton = submitButton;
    this.wishText = wishText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSchemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSchemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent supplies LayoutParams. If attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_select_scheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSchemeBinding bind(@NonNull View rootView) {
    int id;
    // The order below decides which ID is reported when several are missing. For example, if both
    // submitButton and wishText are absent, only submitButton is named, because its lookup runs
    // first.
    missingId: {
      id = R.id.schemeAutoText;
      AutoCompleteTextView schemeAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (schemeAutoText == null) {
        break missingId;
      }

      id = R.id.schemeDropDown;
      ImageView schemeDropDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (schemeDropDown == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.wishText;
      TextView wishText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (wishText == null) {
        break missingId;
      }

      return new ActivitySelectSchemeBinding((LinearLayout) rootView, schemeAutoText,
          schemeDropDown, submitButton, wishText);
    }
    // Converts the ID left in id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
