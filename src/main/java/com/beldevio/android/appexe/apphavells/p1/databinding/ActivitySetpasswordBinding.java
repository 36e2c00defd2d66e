/*
 * Binds activity_setpassword. It exposes two EditTexts, an ImageView and two TextViews, plus two
 * nested bindings built from sub-trees found under the about and brands IDs. bind looks up each ID
 * in order. For about and brands it finds a plain View and passes it to
 * LayoutLoginAboutBinding.bind or LayoutLoginBrandsBinding.bind before it goes on. The object is
 * built only after every lookup and both nested binds have completed.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySetpasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a raw view. Its own fields are resolved by
   * LayoutLoginAboutBinding.bind, not by this class.
   */
  @NonNull
  public final LayoutLoginAboutBinding about;

  @NonNull
  public final LayoutLoginBrandsBinding brands;

  /**
   * EditText fields hold plain references; this class reads and sets no text on them.
   */
  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final ImageView imageConfirm;

  @NonNull
  public final TextView passwordTitleText;

  @NonNull
  public final TextView showPasswordText;

  private ActivitySetpasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutLoginAboutBinding about, @NonNull LayoutLoginBrandsBinding brands,
      @NonNull EditText etConfirmPassword, @NonNull EditText etPassword,
      @NonNull ImageView imageConfirm, @NonNull TextView passwordTitleText,
      @NonNull TextView showPasswordText) {
    this.rootView = rootView;
    this.about = about;
    this.brands = brands;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
    this.imageConfirm = imageConfirm;
    this.passwordTitleText = passwordTitleText;
    this.showPasswordText = showPasswordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent supplies LayoutParams. attachToParent set to true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_setpassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetpasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.about;
      // The sub-tree root is looked up as a plain View, because only the nested binding casts it
      // to a concrete type. A null here reports the about ID as missing before the nested bind
      // runs.
      View about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // straight out of this method and the message below is never built.
      LayoutLoginAboutBinding binding_about = LayoutLoginAboutBinding.bind(about);

      id = R.id.brands;
      View brands = ViewBindings.findChildViewById(rootView, id);
      if (brands == null) {
        break missingId;
      }
      // Same pattern as about: a missing brands view breaks out here, while a failure inside the
      // nested bind propagates with that binding's own exception.
      LayoutLoginBrandsBinding binding_brands = LayoutLoginBrandsBinding.bind(brands);

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.imageConfirm;
      ImageView imageConfirm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageConfirm == null) {
        break missingId;
      }

      id = R.id.passwordTitleText;
      TextView passwordTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passwordTitleText == null) {
        break missingId;
      }

      id = R.id.showPasswordText;
      TextView showPasswordText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showPasswordText == null) {
        break missingId;
      }

      // Passes the two nested binding objects rather than their root views, so callers reach those
      // sub-trees through about and brands.
      return new ActivitySetpasswordBinding((LinearLayout) rootView, binding_about, binding_brands,
          etConfirmPassword, etPassword, imageConfirm, passwordTitleText, showPasswordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
