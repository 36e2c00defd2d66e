/*
 * Gives typed access to a bank details card holding five text views and one cheque image under a
 * CardView root. Both inflate overloads return bind on the inflated root; bind resolves the six
 * children in the order their fields are declared and throws NullPointerException for the first id
 * not found, so later ids are never searched.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

/**
 * Provides direct access to all the views that belong
 * to the parent view (root view).
 */
public final class LayoutBankDetailsItemBinding {
  /**
   * Exposed only through getRoot; bind sets it by casting the view it was given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView accountNumberText;

  @NonNull
  public final TextView bankNameText;

  @NonNull
  public final ImageView chequeImage;

  @NonNull
  public final TextView everify;

  @NonNull
  public final TextView ifscCodeText;

  @NonNull
  public final TextView statusText;

  private LayoutBankDetailsItemBinding(@NonNull CardView rootView,
      @NonNull TextView accountNumberText, @NonNull TextView bankNameText,
      @NonNull ImageView chequeImage, @NonNull TextView everify, @NonNull TextView ifscCodeText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.accountNumberText = accountNumberText;
    this.bankNameText = bankNameText;
    this.chequeImage = chequeImage;
    this.everify = everify;
    this.ifscCodeText = ifscCodeText;
    this.statusText = statusText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBankDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent serves only for layout params during inflation; attachToParent true attaches with
   * addView afterwards and so needs a non-null parent.
   */
  @NonNull
  public static LayoutBankDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bank_details_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBankDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; any break skips the constructor and lands on the error
    // path with id still set.
    missingId: {
      id = R.id.accountNumberText;
      TextView accountNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountNumberText == null) {
        break missingId;
      }

      id = R.id.bankNameText;
      TextView bankNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankNameText == null) {
        break missingId;
      }

      id = R.id.chequeImage;
      // Unlike the text lookups, this result is cast to ImageView; a view with this id of another
      // class fails with ClassCastException instead of the missing-view error.
      ImageView chequeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chequeImage == null) {
        break missingId;
      }

      id = R.id.everify;
      TextView everify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (everify == null) {
        break missingId;
      }

      id = R.id.ifscCodeText;
      TextView ifscCodeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ifscCodeText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // All six children were found, so the constructor receives only non-null views; the cast to
      // CardView is the last step that can fail.
      return new LayoutBankDetailsItemBinding((CardView) rootView, accountNumberText, bankNameText,
          chequeImage, everify, ifscCodeText, statusText);
    }
    // Example: a card without statusText passes five lookups, exits with id equal to
    // R.id.statusText, and the message ends in id/statusText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
