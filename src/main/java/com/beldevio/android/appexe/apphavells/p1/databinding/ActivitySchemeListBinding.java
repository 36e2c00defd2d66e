/*
 * Binds activity_scheme_list and exposes a TextView and a RecyclerView found under a LinearLayout
 * root. inflate builds the tree, bind resolves both IDs in order, and the object is constructed
 * only once both views exist.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivitySchemeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noteText;

  /**
   * bind casts the view to RecyclerView. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView schemeListRecyclerView;

  private ActivitySchemeListBinding(@NonNull LinearLayout rootView, @NonNull TextView noteText,
      @NonNull RecyclerView schemeListRecyclerView) {
    this.rootView = rootView;
    this.noteText = noteText;
    this.schemeListRecyclerView = schemeListRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySchemeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchemeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent supplies LayoutParams. attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_scheme_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchemeListBinding bind(@NonNull View rootView) {
    int id;
    // If noteText is present but schemeListRecyclerView is missing, id equals
    // R.id.schemeListRecyclerView at the break, and that name appears in the exception.
    missingId: {
      id = R.id.noteText;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.schemeListRecyclerView;
      RecyclerView schemeListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (schemeListRecyclerView == null) {
        break missingId;
      }

      return new ActivitySchemeListBinding((LinearLayout) rootView, noteText,
          schemeListRecyclerView);
    }
    // Only reached through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
