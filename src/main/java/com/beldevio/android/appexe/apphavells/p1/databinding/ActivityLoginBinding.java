/*
 * Binds the activity_login layout: mobile and OTP fields, a radio group with three buttons,
 * register and resend texts, and two included sections. The included sections are wrapped as
 * LayoutLoginAboutBinding and LayoutLoginBrandsBinding. bind resolves those two first, building a
 * child binding for each, then looks up the plain views. It returns a holder only when all ten
 * entries are found, and callers reach views inside the sections through about and brands.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityLoginBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included section's root. Its inner views are resolved by LayoutLoginAboutBinding,
   * not by this class.
   */
  @NonNull
  public final LayoutLoginAboutBinding about;

  @NonNull
  public final LayoutLoginBrandsBinding brands;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etOTP;

  /**
   * Each radio button is held apart from radioGroup. bind finds it by its own ID, not through the
   * group.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioButton radioButton3;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final TextView resendText;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull LayoutLoginAboutBinding about,
      @NonNull LayoutLoginBrandsBinding brands, @NonNull EditText etMobile,
      @NonNull EditText etOTP, @NonNull RadioButton radioButton1, @NonNull RadioButton radioButton2,
      @NonNull RadioButton radioButton3, @NonNull RadioGroup radioGroup,
      @NonNull TextView registerText, @NonNull TextView resendText) {
    this.rootView = rootView;
    this.about = about;
    this.brands = brands;
    this.etMobile = etMobile;
    this.etOTP = etOTP;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioGroup = radioGroup;
    this.registerText = registerText;
    this.resendText = resendText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so bind always gets this layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The order is about, brands, etMobile, etOTP, radioButton1 to radioButton3, radioGroup,
    // registerText, resendText. If about is present but brands is missing,
    // LayoutLoginAboutBinding.bind has already run, and its result is dropped when the block is
    // left.
    missingId: {
      id = R.id.about;
      View about = ViewBindings.findChildViewById(rootView, id);
      if (about == null) {
        break missingId;
      }
      // The child binding is made right after its view is found. An exception from it propagates
      // before any later ID is checked.
      LayoutLoginAboutBinding binding_about = LayoutLoginAboutBinding.bind(about);

      id = R.id.brands;
      View brands = ViewBindings.findChildViewById(rootView, id);
      if (brands == null) {
        break missingId;
      }
      LayoutLoginBrandsBinding binding_brands = LayoutLoginBrandsBinding.bind(brands);

      id = R.id.etMobile;
      EditText etMobile = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etOTP;
      EditText etOTP = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etOTP == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.registerText;
      TextView registerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.resendText;
      TextView resendText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, binding_about, binding_brands,
          etMobile, etOTP, radioButton1, radioButton2, radioButton3, radioGroup, registerText,
          resendText);
    }
    // A missing etOTP, for example, is reported by its full resource name rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
