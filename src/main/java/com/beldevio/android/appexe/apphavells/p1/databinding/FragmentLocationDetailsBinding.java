/*
 * Binds the fragment_location_details layout, whose root is a LinearLayout rather than a
 * FrameLayout. The layout holds two address EditTexts and five location rows, for area, city,
 * district, pincode and state, plus back and submit Buttons. Either inflate overload builds the
 * tree and passes its root to bind. bind finds all nineteen required children by id, in field
 * order, before calling the private constructor, and otherwise throws with the name of the first
 * missing id. getRoot returns the same LinearLayout that bind received.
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
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentLocationDetailsBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that class, so this binding cannot wrap a
   * tree whose root is of another class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address1;

  @NonNull
  public final EditText address2;

  /**
   * The area, city, district and state rows each pair an AutoCompleteTextView and an ImageButton
   * inside their own LinearLayout.
   */
  @NonNull
  public final AutoCompleteTextView areaAutoText;

  @NonNull
  public final ImageButton areaButton;

  @NonNull
  public final LinearLayout areaLayout;

  /**
   * The ids for this field and btnSubmit are btn_back and btn_submit, with underscores, unlike the
   * camel-case ids of the other views.
   */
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
   * Unlike the other rows, the pincode row has pincodeRefreshButton in place of a plain row
   * button.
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
   * Private, so only bind creates instances, and by then every argument has been checked against
   * null.
   */
  private FragmentLocationDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText address1, @NonNull EditText address2,
      @NonNull AutoCompleteTextView areaAutoText, @NonNull ImageButton areaButton,
      @NonNull LinearLayout areaLayout, @NonNull Button btnBack, @NonNull Button btnSubmit,
      @NonNull AutoCompleteTextView cityAutoText, @NonNull ImageButton cityButton,
      @NonNull LinearLayout cityLayout, @NonNull AutoCompleteTextView districtAutoText,
      @NonNull ImageButton districtButton, @NonNull LinearLayout districtLayout,
      @NonNull AutoCompleteTextView pincodeAutoText, @NonNull LinearLayout pincodeLayout,
      @NonNull ImageButton pincodeRefreshButton, @NonNull AutoCompleteTextView stateAutoText,
      @NonNull ImageButton stateButton, @NonNull LinearLayout stateLayout) {
    this.rootView = rootView;
    this.address1 = address1;
    this.address2 = address2;
    this.areaAutoText = areaAutoText;
    this.areaButton = areaButton;
    this.areaLayout = areaLayout;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent, and bind would
    // then look for the children under the wrong view.
    View root = inflater.inflate(R.layout.fragment_location_details, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocationDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.address1;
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
      AutoCompleteTextView areaAutoText =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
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

      // Looked up under R.id.btn_back but stored in the field btnBack; renaming the id in the
      // layout also changes the name used here.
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
      AutoCompleteTextView cityAutoText =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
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
      AutoCompleteTextView districtAutoText =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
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
      AutoCompleteTextView pincodeAutoText =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (pincodeAutoText == null) {
        break missingId;
      }

      id = R.id.pincodeLayout;
      LinearLayout pincodeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pincodeLayout == null) {
        break missingId;
      }

      // A view found under this id must be an ImageButton, like the other row buttons, or the cast
      // fails.
      id = R.id.pincodeRefreshButton;
      ImageButton pincodeRefreshButton =
          (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (pincodeRefreshButton == null) {
        break missingId;
      }

      id = R.id.stateAutoText;
      AutoCompleteTextView stateAutoText =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (stateAutoText == null) {
        break missingId;
      }

      id = R.id.stateButton;
      ImageButton stateButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (stateButton == null) {
        break missingId;
      }

      // Last lookup; getting past it means all nineteen children exist.
      id = R.id.stateLayout;
      LinearLayout stateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes last, so a root of another class throws
      // ClassCastException only after every child was found.
      return new FragmentLocationDetailsBinding((LinearLayout) rootView, address1, address2,
          areaAutoText, areaButton, areaLayout, btnBack, btnSubmit, cityAutoText, cityButton,
          cityLayout, districtAutoText, districtButton, districtLayout, pincodeAutoText,
          pincodeLayout, pincodeRefreshButton, stateAutoText, stateButton, stateLayout);
    }
    // Builds the package:type/entry name of the failing id, for example one ending in
    // id/btn_submit, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
