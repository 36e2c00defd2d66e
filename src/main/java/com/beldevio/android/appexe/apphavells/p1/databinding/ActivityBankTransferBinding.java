/*
 * Binds the activity_bank_transfer layout to typed fields. One of these, balanceHeader, is not a
 * plain view but a LayoutBalanceHeaderBinding built over an included sub-layout. Both inflate
 * methods end in bind, which looks up each child in a fixed order and wraps the header's view in
 * its own binding as soon as it is found. The instance is constructed only after the last lookup
 * succeeds. The first child not found aborts the whole bind with a NullPointerException that names
 * its id.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBankTransferBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText amount;

  /**
   * Built by LayoutBalanceHeaderBinding.bind from the view with id balanceHeader, so the header is
   * held as that binding rather than as a raw view.
   */
  @NonNull
  public final LayoutBalanceHeaderBinding balanceHeader;

  @NonNull
  public final AutoCompleteTextView bankAutoText;

  @NonNull
  public final ImageButton bankButton;

  @NonNull
  public final LinearLayout bankDetailsLayout;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final Button getOTPBtn;

  @NonNull
  public final TextView ifscCode;

  private ActivityBankTransferBinding(@NonNull LinearLayout rootView, @NonNull EditText amount,
      @NonNull LayoutBalanceHeaderBinding balanceHeader, @NonNull AutoCompleteTextView bankAutoText,
      @NonNull ImageButton bankButton, @NonNull LinearLayout bankDetailsLayout,
      @NonNull TextView bankName, @NonNull Button getOTPBtn, @NonNull TextView ifscCode) {
    this.rootView = rootView;
    this.amount = amount;
    this.balanceHeader = balanceHeader;
    this.bankAutoText = bankAutoText;
    this.bankButton = bankButton;
    this.bankDetailsLayout = bankDetailsLayout;
    this.bankName = bankName;
    this.getOTPBtn = getOTPBtn;
    this.ifscCode = ifscCode;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only to build layout params; attaching is done separately by addView,
   * which requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityBankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the view tree of this layout. Every cast below assumes the found view has the declared
   * class, and a mismatch surfaces as ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityBankTransferBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.amount;
      EditText amount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.balanceHeader;
      // Fetched as a plain View with no cast, because it is only handed to the nested binding's
      // bind.
      View balanceHeader = ViewBindings.findChildViewById(rootView, id);
      if (balanceHeader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so it is invoked even when a later view
      // such as ifscCode turns out to be missing.
      LayoutBalanceHeaderBinding binding_balanceHeader = LayoutBalanceHeaderBinding.bind(balanceHeader);

      id = R.id.bankAutoText;
      AutoCompleteTextView bankAutoText =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (bankAutoText == null) {
        break missingId;
      }

      id = R.id.bankButton;
      ImageButton bankButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (bankButton == null) {
        break missingId;
      }

      id = R.id.bankDetailsLayout;
      LinearLayout bankDetailsLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bankDetailsLayout == null) {
        break missingId;
      }

      id = R.id.bankName;
      TextView bankName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.getOTPBtn;
      Button getOTPBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (getOTPBtn == null) {
        break missingId;
      }

      id = R.id.ifscCode;
      TextView ifscCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw header view found above.
      return new ActivityBankTransferBinding((LinearLayout) rootView, amount, binding_balanceHeader,
          bankAutoText, bankButton, bankDetailsLayout, bankName, getOTPBtn, ifscCode);
    }
    // id names the lookup that broke out; for a missing getOTPBtn the message ends in
    // :id/getOTPBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
