/*
 * Gives typed access to the eight text fields, two buttons and web view of the
 * fragment_raise_request layout, whose root is a LinearLayout. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by id, checks that it exists, and
 * builds the holder through the private constructor. Callers then use the public fields and
 * getRoot. If a lookup finds nothing, binding stops with a NullPointerException that names the
 * missing id.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentRaiseRequestBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to LinearLayout, so a layout with
   * any other root class fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final EditText address1;

  @NonNull
  public final EditText address2;

  @NonNull
  public final EditText alternateMobile;

  @NonNull
  public final EditText customerName;

  @NonNull
  public final EditText emailID;

  @NonNull
  public final EditText mobileNo;

  @NonNull
  public final EditText pincode;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final WebView webView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found in the view tree.
   */
  private FragmentRaiseRequestBinding(@NonNull LinearLayout rootView,
      @NonNull EditText address, @NonNull EditText address1, @NonNull EditText address2,
      @NonNull EditText alternateMobile, @NonNull EditText customerName, @NonNull EditText emailID,
      @NonNull EditText mobileNo, @NonNull EditText pincode, @NonNull Button registerButton,
      @NonNull Button submitButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.address = address;
    this.address1 = address1;
    this.address2 = address2;
    this.alternateMobile = alternateMobile;
    this.customerName = customerName;
    this.emailID = emailID;
    this.mobileNo = mobileNo;
    this.pincode = pincode;
    this.registerButton = registerButton;
    this.submitButton = submitButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRaiseRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRaiseRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than the parent. The
    // parent, if given, only supplies layout params, and any attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_raise_request, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRaiseRequestBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the code below the block knows
    // which view was absent.
    int id;
    // Each failed check breaks out of this labelled block. The return at its end is reached only
    // when all eleven views were found.
    missingId: {
      id = R.id.address;
      // If the layout gives this id to a view that is not an EditText, the cast throws
      // ClassCastException instead of taking the missing-id path.
      EditText address = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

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

      id = R.id.alternateMobile;
      EditText alternateMobile = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (alternateMobile == null) {
        break missingId;
      }

      id = R.id.customerName;
      EditText customerName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.emailID;
      EditText emailID = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailID == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      EditText mobileNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.pincode;
      EditText pincode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the lookups search only the views under rootView.
      return new FragmentRaiseRequestBinding((LinearLayout) rootView, address, address1, address2,
          alternateMobile, customerName, emailID, mobileNo, pincode, registerButton, submitButton,
          webView);
    }
    // Example: if address and address1 are present but address2 is absent, id still holds
    // R.id.address2 here. The message then ends with that resource's full name, ending in
    // id/address2. Only the first absent view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
