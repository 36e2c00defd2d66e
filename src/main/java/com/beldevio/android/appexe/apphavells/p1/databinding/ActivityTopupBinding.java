/*
 * Turns the top-up screen layout into a set of typed view references. Either inflate builds the
 * tree from R.layout.activity_topup and passes it to bind, or a caller passes an existing tree to
 * bind directly. bind looks up each required child by id in a fixed order and calls the private
 * constructor only when all of them are found. If a view is absent, bind throws and names the
 * first missing id. The nested balance header is exposed as its own LayoutBalanceHeaderBinding
 * rather than as a raw view.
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

public final class ActivityTopupBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final LayoutBalanceHeaderBinding balanceHeader;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText mobileNo;

  @NonNull
  public final AutoCompleteTextView operatorAutoText;

  @NonNull
  public final ImageButton operatorButton;

  private ActivityTopupBinding(@NonNull LinearLayout rootView, @NonNull EditText amount,
      @NonNull LayoutBalanceHeaderBinding balanceHeader, @NonNull Button btnSubmit,
      @NonNull EditText mobileNo, @NonNull AutoCompleteTextView operatorAutoText,
      @NonNull ImageButton operatorButton) {
    this.rootView = rootView;
    this.amount = amount;
    this.balanceHeader = balanceHeader;
    this.btnSubmit = btnSubmit;
    this.mobileNo = mobileNo;
    this.operatorAutoText = operatorAutoText;
    this.operatorButton = operatorButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // attaching happens separately below. Precondition: when attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_topup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTopupBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Every lookup stores its id before searching, so a break leaves id on the first view not
    // found. For example, if mobileNo is absent, amount, balanceHeader and btnSubmit succeed, the
    // break jumps past the return, and the message names mobileNo; later views are never searched.
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balanceHeader;
      View balanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeader == null) {
        break missingId;
      }
      // The header view is found as a plain View and handed to LayoutBalanceHeaderBinding.bind, so
      // its inner views come back as one typed object.
      LayoutBalanceHeaderBinding balanceHeaderBinding = LayoutBalanceHeaderBinding.bind(balanceHeader);

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      EditText mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.operatorAutoText;
      AutoCompleteTextView operatorAutoText = ViewBindings.findChildViewById(rootView, id);
      if (operatorAutoText == null) {
        break missingId;
      }

      id = R.id.operatorButton;
      ImageButton operatorButton = ViewBindings.findChildViewById(rootView, id);
      if (operatorButton == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException even when every
      // child was found.
      return new ActivityTopupBinding((LinearLayout) rootView, amount, balanceHeaderBinding,
          btnSubmit, mobileNo, operatorAutoText, operatorButton);
    }
    // This is reached only through a break, with id holding the missing view's id; getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
