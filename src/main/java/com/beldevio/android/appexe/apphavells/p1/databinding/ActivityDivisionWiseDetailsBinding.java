/*
 * Wraps the activity_division_wise_details layout in an object with typed access to two bonus
 * rows, their texts and a list. The inflate overloads build the tree and hand it to bind. bind
 * finds each view once, in declaration order, and either returns a fully set holder or throws. The
 * fields are final, so a holder points at the same views for as long as it lives.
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

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityDivisionWiseDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout accumulationBonusLayout;

  @NonNull
  public final TextView accumulationBonusText;

  @NonNull
  public final LinearLayout enrollmentBonusLayout;

  @NonNull
  public final TextView enrollmentBonusText;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityDivisionWiseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout accumulationBonusLayout, @NonNull TextView accumulationBonusText,
      @NonNull LinearLayout enrollmentBonusLayout, @NonNull TextView enrollmentBonusText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.accumulationBonusLayout = accumulationBonusLayout;
    this.accumulationBonusText = accumulationBonusText;
    this.enrollmentBonusLayout = enrollmentBonusLayout;
    this.enrollmentBonusText = enrollmentBonusText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDivisionWiseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDivisionWiseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. With true, the inflater would return the
    // parent rather than this layout's root. Adding the root manually means bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_division_wise_details, parent, false);
    if (attachToParent) {
      // This dereferences parent, so a caller who asks to attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDivisionWiseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A labeled block stands in for nested ifs. Any failed lookup jumps past the return to the
    // error path, with id still set to the resource that failed.
    missingId: {
      id = R.id.accumulationBonusLayout;
      // The cast assumes the view with this ID is a LinearLayout. A different widget type raises a
      // ClassCastException instead of the missing-view error.
      LinearLayout accumulationBonusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (accumulationBonusLayout == null) {
        break missingId;
      }

      id = R.id.accumulationBonusText;
      TextView accumulationBonusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accumulationBonusText == null) {
        break missingId;
      }

      id = R.id.enrollmentBonusLayout;
      LinearLayout enrollmentBonusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (enrollmentBonusLayout == null) {
        break missingId;
      }

      id = R.id.enrollmentBonusText;
      TextView enrollmentBonusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enrollmentBonusText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityDivisionWiseDetailsBinding((LinearLayout) rootView,
          accumulationBonusLayout, accumulationBonusText, enrollmentBonusLayout,
          enrollmentBonusText, recyclerView);
    }
    // getResourceName turns the integer ID into its full resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
