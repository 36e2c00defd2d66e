/*
 * Holds typed references to the views of the fragment_profile_location_details layout. These are
 * address and branch text fields, back and submit buttons, and, for area, city, district, pincode
 * and state, an auto-complete text view, an image button and a wrapping layout. inflate builds the
 * view tree and passes its root to bind, which looks up the 20 required children in a fixed order
 * and hands them with the root to the private constructor. If any child is absent, bind throws a
 * NullPointerException naming the first missing id. All fields are final and assigned once.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

/**
 * Only bind creates instances, so each instance has all 20 child views present.
 */
public final class FragmentProfileLocationDetailsBinding {
  /**
   * Set from the view passed to bind after a cast to LinearLayout, and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address1;

  @NonNull
  public final EditText address2;

  @NonNull
  public final AutoCompleteTextView areaAutoText;

  @NonNull
  public final ImageButton areaButton;

  @NonNull
  public final LinearLayout areaLayout;

  @NonNull
  public final EditText branch;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final AutoCompleteTextView cityAutoText;

  @NonNull
  public final ImageButton cityButton;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final AutoCompleteTextView districtAutoText;

  @NonNull
  public final ImageButton districtButton;

  @NonNull
  public final LinearLayout districtLayout;

  /**
   * The pincode group has pincodeRefreshButton where the other groups have a plain Button-suffixed
   * field. It is still a required ImageButton, looked up by its own id.
   */
  @NonNull
  public final AutoCompleteTextView pincodeAutoText;

  @NonNull
  public final LinearLayout pincodeLayout;

  @NonNull
  public final ImageButton pincodeRefreshButton;

  @NonNull
  public final AutoCompleteTextView stateAutoText;

  @NonNull
  public final ImageButton stateButton;

  @NonNull
  public final LinearLayout stateLayout;

  /**
   * The parameter order must match the call at the end of bind. Many neighbouring parameters share
   * a type, so a swap still compiles but binds views to the wrong fields.
   */
  private FragmentProfileLocationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText address1, @NonNull EditText address2,
      @NonNull AutoCompleteTextView areaAutoText, @NonNull ImageButton areaButton,
      @NonNull LinearLayout areaLayout, @NonNull EditText branch, @NonNull Button btnBack,
      @NonNull Button btnSubmit, @NonNull AutoCompleteTextView cityAutoText,
      @NonNull ImageButton cityButton, @NonNull LinearLayout cityLayout,
      @NonNull AutoCompleteTextView districtAutoText, @NonNull ImageButton districtButton,
      @NonNull LinearLayout districtLayout, @NonNull AutoCompleteTextView pincodeAutoText,
      @NonNull LinearLayout pincodeLayout, @NonNull ImageButton pincodeRefreshButton,
      @NonNull AutoCompleteTextView stateAutoText, @NonNull ImageButton stateButton,
      @NonNull LinearLayout stateLayout) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.areaAutoText = areaAutoText;
    this.areaButton = areaButton;
    this.areaLayout = areaLayout;
    this.branch = branch;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.cityAutoText = cityAutoText;
    this.cityButton = cityButton;
    this.cityLayout = cityLayout;
    this.districtAutoText = districtAutoText;
    this.districtButton = districtButton;
    this.districtLayout = districtLayout;
    this.pincodeAutoText = pincodeAutoText;
    this.pincodeLayout = pincodeLayout;
    this.pincodeRefreshButton = pincodeRefreshButton;
    this.stateAutoText = stateAutoText;
    this.stateButton = stateButton;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is not attached and gets no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses parent only for layout parameters. Adding
    // to parent is done below, only when attachToParent is true, and that requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_profile_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a failure here leaves the inflated root already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileLocationDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // A break leaves this block with id set to the view just searched, skipping the constructor
    // and reaching the exception.
    missingId: {
      id = R.id.address1;
      // A view that is found but whose class does not match the cast fails with a
      // ClassCastException, not with the missing-view message.
      EditText address1 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (address1 == null) {
        break missingId;
      }

      id = R.id.address2;
      EditText address2 = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (address2 == null) {
        break missingId;
      }

      id = R.id.areaAutoText;
      AutoCompleteTextView areaAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (areaAutoText == null) {
        break missingId;
      }

      id = R.id.areaButton;
      ImageButton areaButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (areaButton == null) {
        break missingId;
      }

      id = R.id.areaLayout;
      LinearLayout areaLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (areaLayout == null) {
        break missingId;
      }

      id = R.id.branch;
      EditText branch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      // btnBack and btnSubmit are found under btn_back and btn_submit, ids spelled differently
      // from their fields.
      id = R.id.btn_back;
      Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cityAutoText;
      AutoCompleteTextView cityAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (cityAutoText == null) {
        break missingId;
      }

      id = R.id.cityButton;
      ImageButton cityButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cityButton == null) {
        break missingId;
      }

      id = R.id.cityLayout;
      LinearLayout cityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.districtAutoText;
      AutoCompleteTextView districtAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (districtAutoText == null) {
        break missingId;
      }

      id = R.id.districtButton;
      ImageButton districtButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (districtButton == null) {
        break missingId;
      }

      id = R.id.districtLayout;
      LinearLayout districtLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (districtLayout == null) {
        break missingId;
      }

      id = R.id.pincodeAutoText;
      AutoCompleteTextView pincodeAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (pincodeAutoText == null) {
        break missingId;
      }

      id = R.id.pincodeLayout;
      LinearLayout pincodeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pincodeLayout == null) {
        break missingId;
      }

      id = R.id.pincodeRefreshButton;
      ImageButton pincodeRefreshButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (pincodeRefreshButton == null) {
        break missingId;
      }

      id = R.id.stateAutoText;
      AutoCompleteTextView stateAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (stateAutoText == null) {
        break missingId;
      }

      id = R.id.stateButton;
      ImageButton stateButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      LinearLayout stateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Reached only after all 20 lookups succeed; the root is cast to LinearLayout here.
      return new FragmentProfileLocationDetailsBinding((LinearLayout) rootView, address1, address2,
          areaAutoText, areaButton, areaLayout, branch, btnBack, btnSubmit, cityAutoText,
          cityButton, cityLayout, districtAutoText, districtButton, districtLayout, pincodeAutoText,
          pincodeLayout, pincodeRefreshButton, stateAutoText, stateButton, stateLayout);
    }
    // Resolves the failing id to its package:type/entry name. For example, a missing stateLayout
    // gives a message ending in id/stateLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
