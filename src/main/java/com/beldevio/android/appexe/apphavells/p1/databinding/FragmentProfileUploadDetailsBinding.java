/*
 * Holds typed references to the views of the fragment_profile_upload_details layout: a checkbox
 * and its layout, back and submit buttons, and a RecyclerView. inflate passes the inflated root to
 * bind, which requires all five children and throws a NullPointerException naming the first one
 * not found.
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

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, so all five fields are non-null.
 */
public final class FragmentProfileUploadDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox acceptTermsCheckBox;

  @NonNull
  public final LinearLayout acceptTermsLayout;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentProfileUploadDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox acceptTermsCheckBox, @NonNull LinearLayout acceptTermsLayout,
      @NonNull Button btnBack, @NonNull Button btnSubmit, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.acceptTermsCheckBox = acceptTermsCheckBox;
    this.acceptTermsLayout = acceptTermsLayout;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileUploadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileUploadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view joins parent below when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile_upload_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a failed lookup leaves the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileUploadDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // id holds the id being searched when break exits, so the exception names that view and the
    // lookups after it are skipped.
    missingId: {
      id = R.id.acceptTermsCheckBox;
      CheckBox acceptTermsCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsCheckBox == null) {
        break missingId;
      }

      id = R.id.acceptTermsLayout;
      LinearLayout acceptTermsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsLayout == null) {
        break missingId;
      }

      // Found under btn_back and btn_submit, ids spelled differently from the fields.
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

      // The root must be a LinearLayout, or this cast throws a ClassCastException even after all
      // five views were found.
      return new FragmentProfileUploadDetailsBinding((LinearLayout) rootView, acceptTermsCheckBox,
          acceptTermsLayout, btnBack, btnSubmit, recyclerView);
    }
    // For example, a missing recyclerView gives a message ending in the resource name
    // package:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
