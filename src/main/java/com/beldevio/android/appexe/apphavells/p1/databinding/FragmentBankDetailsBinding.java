/*
 * Binds the fragment_bank_details layout, a LinearLayout root, to nine typed children. These are
 * the bankAccLayout container, the EditText fields bankAccNumber, bankAddress, bankName, ifscCode
 * and nameAsPerBankAcc, the bankEverify TextView, and the btn_back and btn_submit buttons. inflate
 * builds the tree and passes it to bind, which looks up each id in order and throws on the first
 * one absent. Otherwise every field is set once in the private constructor.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentBankDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bankAccLayout;

  @NonNull
  public final EditText bankAccNumber;

  @NonNull
  public final EditText bankAddress;

  @NonNull
  public final TextView bankEverify;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText ifscCode;

  @NonNull
  public final EditText nameAsPerBankAcc;

  private FragmentBankDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bankAccLayout, @NonNull EditText bankAccNumber,
      @NonNull EditText bankAddress, @NonNull TextView bankEverify, @NonNull EditText bankName,
      @NonNull Button btnBack, @NonNull Button btnSubmit, @NonNull EditText ifscCode,
      @NonNull EditText nameAsPerBankAcc) {
    this.rootView = rootView;
    this.bankAccLayout = bankAccLayout;
    this.bankAccNumber = bankAccNumber;
    this.bankAddress = bankAddress;
    this.bankEverify = bankEverify;
    this.bankName = bankName;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.ifscCode = ifscCode;
    this.nameAsPerBankAcc = nameAsPerBankAcc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view for bind. The
    // later addView, used only when attachToParent is true, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btn_back and btn_submit use the same ids as the account details layout. Each lookup is scoped
   * to the rootView passed in, so the match comes from this tree.
   */
  @NonNull
  public static FragmentBankDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If ifscCode is missing, the first seven lookups succeed and id is left at R.id.ifscCode. The
    // break then skips nameAsPerBankAcc, so only ifscCode is reported even when both are absent.
    missingId: {
      id = R.id.bankAccLayout;
      LinearLayout bankAccLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bankAccLayout == null) {
        break missingId;
      }

      id = R.id.bankAccNumber;
      EditText bankAccNumber = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (bankAccNumber == null) {
        break missingId;
      }

      id = R.id.bankAddress;
      EditText bankAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (bankAddress == null) {
        break missingId;
      }

      id = R.id.bankEverify;
      TextView bankEverify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bankEverify == null) {
        break missingId;
      }

      id = R.id.bankName;
      EditText bankName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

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

      id = R.id.ifscCode;
      EditText ifscCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.nameAsPerBankAcc;
      EditText nameAsPerBankAcc = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameAsPerBankAcc == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which is what lets the fields carry
      // @NonNull.
      return new FragmentBankDetailsBinding((LinearLayout) rootView, bankAccLayout, bankAccNumber,
          bankAddress, bankEverify, bankName, btnBack, btnSubmit, ifscCode, nameAsPerBankAcc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with the resource name, rather than storing a null field, makes a layout that lacks
    // a view fail at bind time instead of at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
