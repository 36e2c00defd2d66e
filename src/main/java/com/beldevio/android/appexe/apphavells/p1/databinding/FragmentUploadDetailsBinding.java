/*
 * Gives typed access to the fragment_upload_details layout: a LinearLayout root holding a check
 * box, two buttons and a RecyclerView. The inflate overloads create the tree and call bind. bind
 * checks the four children in order and builds the holder, or throws a NullPointerException naming
 * the first missing id.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentUploadDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox acceptTermsCheckBox;

  /**
   * Mapped from the layout id btn_back, and btnSubmit from btn_submit. A search of the layout XML
   * needs the underscored spelling.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentUploadDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox acceptTermsCheckBox, @NonNull Button btnBack, @NonNull Button btnSubmit,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.acceptTermsCheckBox = acceptTermsCheckBox;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself; attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.fragment_upload_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.acceptTermsCheckBox;
      CheckBox acceptTermsCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsCheckBox == null) {
        break missingId;
      }

      // Underscored id, unlike the field name it fills.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root is cast to LinearLayout here.
      return new FragmentUploadDetailsBinding((LinearLayout) rootView, acceptTermsCheckBox, btnBack,
          btnSubmit, recyclerView);
    }
    // Example: if btn_submit is absent, id holds R.id.btn_submit, so the message ends in
    // id/btn_submit, not btnSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
