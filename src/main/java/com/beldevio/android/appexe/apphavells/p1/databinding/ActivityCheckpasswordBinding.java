/*
 * Binds the activity_checkpassword layout. Two included sub-layouts, about and brands, are exposed
 * as their own binding objects, next to an EditText and two TextViews. bind finds each child in
 * order and wraps each include's view in its binding as soon as it is found. It throws a
 * NullPointerException naming the first id it cannot find, and both inflate methods end in bind.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityCheckpasswordBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built from the view with id about by LayoutLoginAboutBinding.bind, so the include is held as a
   * binding, not as a view.
   */
  @NonNull
  public final LayoutLoginAboutBinding about;

  /**
   * Built the same way from the view with id brands, but only after the about include has been
   * found and bound.
   */
  @NonNull
  public final LayoutLoginBrandsBinding brands;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView loginWithOTPText;

  private ActivityCheckpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLoginAboutBinding about, @NonNull LayoutLoginBrandsBinding brands,
      @NonNull EditText etPassword, @NonNull TextView forgotText,
      @NonNull TextView loginWithOTPText) {
    this.rootView = rootView;
    this.about = about;
    this.brands = brands;
    this.etPassword = etPassword;
    this.forgotText = forgotText;
    this.loginWithOTPText = loginWithOTPText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, since the root is attached with
   * parent.addView after inflating with attachToRoot false.
   */
  @NonNull
  public static ActivityCheckpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_checkpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckpasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.about;
      // Kept as an uncast View, because the about include is only handed on to its own binding.
      View about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }
      // This nested bind runs before brands is looked up, so it happens even if a later view is
      // missing.
      LayoutLoginAboutBinding binding_about = LayoutLoginAboutBinding.bind(about);

      id = R.id.brands;
      View brands = ViewBindings.findChildViewById(rootView, id);
      if (brands == null) {
        break missingId;
      }
      LayoutLoginBrandsBinding binding_brands = LayoutLoginBrandsBinding.bind(brands);

      id = R.id.etPassword;
      EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.forgotText;
      TextView forgotText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forgotText == null) {
        break missingId;
      }

      id = R.id.loginWithOTPText;
      TextView loginWithOTPText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginWithOTPText == null) {
        break missingId;
      }

      return new ActivityCheckpasswordBinding((LinearLayout) rootView, binding_about, binding_brands,
          etPassword, forgotText, loginWithOTPText);
    }
    // id holds the lookup that failed, including the two include ids; for example, the message
    // ends in :id/brands when that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
