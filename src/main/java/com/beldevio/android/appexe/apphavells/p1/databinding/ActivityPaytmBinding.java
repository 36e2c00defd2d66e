/*
 * Gives typed access to the views of R.layout.activity_paytm: three text inputs, a submit button,
 * and an included balance header wrapped in its own binding. inflate builds the tree and hands the
 * root to bind. bind resolves each id in turn and builds the header's binding from the view found
 * under R.id.balanceHeader. A missing id ends the lookups and is reported by name in a
 * NullPointerException.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityPaytmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  /**
   * Nested binding for an included layout, so the header's own child views are reached through
   * this field rather than directly.
   */
  @NonNull
  public final LayoutBalanceHeaderBinding balanceHeader;

  @NonNull
  public final EditText beneficiaryName;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText mobileNo;

  private ActivityPaytmBinding(@NonNull LinearLayout rootView, @NonNull EditText amount,
      @NonNull LayoutBalanceHeaderBinding balanceHeader, @NonNull EditText beneficiaryName,
      @NonNull Button btnSubmit, @NonNull EditText mobileNo) {
    this.rootView = rootView;
    this.amount = amount;
    this.balanceHeader = balanceHeader;
    this.beneficiaryName = beneficiaryName;
    this.btnSubmit = btnSubmit;
    this.mobileNo = mobileNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaytmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaytmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout's own root. The parent, when
    // given, only supplies layout parameters, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_paytm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaytmBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.amount;
      EditText amount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balanceHeader;
      // The include is found as a plain View because only its root matters here.
      // LayoutBalanceHeaderBinding.bind then resolves the header's children and can throw for one
      // of them before beneficiaryName and the later views are checked.
      View balanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeader == null) {
        break missingId;
      }
      LayoutBalanceHeaderBinding binding_balanceHeader = LayoutBalanceHeaderBinding.bind(balanceHeader);

      id = R.id.beneficiaryName;
      EditText beneficiaryName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryName == null) {
        break missingId;
      }

      // The layout id btn_submit is exposed as the field btnSubmit; this lookup must use the id
      // from the layout, not the field name.
      id = R.id.btn_submit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      EditText mobileNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind succeeded. The root is cast to
      // LinearLayout, which throws ClassCastException if the layout's top element differs.
      return new ActivityPaytmBinding((LinearLayout) rootView, amount, binding_balanceHeader,
          beneficiaryName, btnSubmit, mobileNo);
    }
    // The message names the id held at the break, so it identifies the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
