/*
 * Wraps the activity_add_bank_details layout so callers reach its eleven child views through typed
 * final fields instead of repeated lookups. A caller either inflates the layout with one of the
 * two inflate methods or passes an existing view to bind, and both routes end in bind. bind finds
 * every required child, casts it, and hands them all to the private constructor. Since bind is the
 * only path to an instance, every field is set and non-null once an instance exists. A root that
 * lacks any of the views produces a NullPointerException instead.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityAddBankDetailsBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the view it was given to
   * LinearLayout, so a root of another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bankAccNumber;

  @NonNull
  public final EditText bankAddress;

  @NonNull
  public final EditText bankName;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText ifscCode;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final EditText nameAsPerBankAcc;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final ImageView uploadImageBtn;

  @NonNull
  public final ImageView uploadImageView;

  @NonNull
  public final TextView uploadText;

  /**
   * Called only from bind, after every lookup has returned a view; it stores references and does
   * no other work.
   */
  private ActivityAddBankDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText bankAccNumber, @NonNull EditText bankAddress, @NonNull EditText bankName,
      @NonNull Button btnSubmit, @NonNull EditText ifscCode, @NonNull LinearLayout imageLayout,
      @NonNull EditText nameAsPerBankAcc, @NonNull TextView noteText,
      @NonNull ImageView uploadImageBtn, @NonNull ImageView uploadImageView,
      @NonNull TextView uploadText) {
    this.rootView = rootView;
    this.bankAccNumber = bankAccNumber;
    this.bankAddress = bankAddress;
    this.bankName = bankName;
    this.btnSubmit = btnSubmit;
    this.ifscCode = ifscCode;
    this.imageLayout = imageLayout;
    this.nameAsPerBankAcc = nameAsPerBankAcc;
    this.noteText = noteText;
    this.uploadImageBtn = uploadImageBtn;
    this.uploadImageView = uploadImageView;
    this.uploadText = uploadText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false and then added by hand if asked; parent
   * still lets the inflater build layout params for the root. Passing attachToParent true with a
   * null parent makes parent.addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityAddBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.activity_add_bank_details, parent, false);
    if (attachToParent) {
      // Adding after inflation keeps root pointing at the layout's own view, so bind receives the
      // same kind of view on both branches.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, whether freshly inflated or obtained
   * elsewhere. Each cast assumes the view with that id has the declared class, so a mismatch
   * throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityAddBankDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // A labeled block acts as a jump target: any failed lookup breaks out to the error code below,
    // while success returns from inside, so the statements after the block run only on failure.
    missingId: {
      // id is rewritten before each lookup, so after a break it still holds the id that was not
      // found.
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

      id = R.id.bankName;
      EditText bankName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ifscCode;
      EditText ifscCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.nameAsPerBankAcc;
      EditText nameAsPerBankAcc = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nameAsPerBankAcc == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.uploadImageBtn;
      ImageView uploadImageBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadImageBtn == null) {
        break missingId;
      }

      id = R.id.uploadImageView;
      ImageView uploadImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (uploadImageView == null) {
        break missingId;
      }

      id = R.id.uploadText;
      TextView uploadText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast of the root to LinearLayout
      // is the last check and the only one without a null test.
      return new ActivityAddBankDetailsBinding((LinearLayout) rootView, bankAccNumber, bankAddress,
          bankName, btnSubmit, ifscCode, imageLayout, nameAsPerBankAcc, noteText, uploadImageBtn,
          uploadImageView, uploadText);
    }
    // getResourceName gives the full name of the last id tried; for example, a missing bankName
    // yields a name ending in :id/bankName, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
