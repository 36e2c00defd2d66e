/*
 * Binds the activity_bank_details layout, exposing a Button and a RecyclerView as typed fields
 * over a LinearLayout root. inflate builds the view tree and hands it to bind. bind finds both
 * children, or throws, and only then constructs the instance.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityBankDetailsBinding {
  /**
   * Returned by getRoot; bind casts its argument to LinearLayout, so a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNewbankBtn;

  @NonNull
  public final RecyclerView bankAccountRecyclerView;

  private ActivityBankDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNewbankBtn, @NonNull RecyclerView bankAccountRecyclerView) {
    this.rootView = rootView;
    this.addNewbankBtn = addNewbankBtn;
    this.bankAccountRecyclerView = bankAccountRecyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the view is added with parent.addView after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names this one.
      id = R.id.addNewbankBtn;
      Button addNewbankBtn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (addNewbankBtn == null) {
        break missingId;
      }

      id = R.id.bankAccountRecyclerView;
      RecyclerView bankAccountRecyclerView =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bankAccountRecyclerView == null) {
        break missingId;
      }

      return new ActivityBankDetailsBinding((LinearLayout) rootView, addNewbankBtn,
          bankAccountRecyclerView);
    }
    // Reached only by break; id then holds whichever of the two ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
