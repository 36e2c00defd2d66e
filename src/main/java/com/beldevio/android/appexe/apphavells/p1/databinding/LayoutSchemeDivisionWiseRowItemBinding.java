/*
 * Wraps the division row layout so callers get its views as typed fields instead of looking them
 * up each time. Both inflate overloads load the layout and pass its root to bind. bind looks up
 * each required child by ID, stops at the first one that is absent, and otherwise builds one
 * instance that holds every view. The root LinearLayout is stored twice: privately for getRoot,
 * and publicly as rowItem.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutSchemeDivisionWiseRowItemBinding {
  @NonNull
  public final LinearLayout currentSchemeLayout;

  @NonNull
  public final TextView divisionText;

  @NonNull
  public final RadioButton newSchemeRadioBtn;

  @NonNull
  public final RadioButton olSchemeRadioBtn;

  @NonNull
  public final LinearLayout oldSchemeLayout;

  /**
   * The same object as rootView, because bind passes the cast root for both arguments, so this
   * field can never be reported as missing.
   */
  @NonNull
  public final LinearLayout rowItem;

  @NonNull
  private final LinearLayout rootView;

  private LayoutSchemeDivisionWiseRowItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout currentSchemeLayout, @NonNull TextView divisionText,
      @NonNull RadioButton newSchemeRadioBtn, @NonNull RadioButton olSchemeRadioBtn,
      @NonNull LinearLayout oldSchemeLayout, @NonNull LinearLayout rowItem) {
    this.rootView = rootView;
    this.currentSchemeLayout = currentSchemeLayout;
    this.divisionText = divisionText;
    this.newSchemeRadioBtn = newSchemeRadioBtn;
    this.olSchemeRadioBtn = olSchemeRadioBtn;
    this.oldSchemeLayout = oldSchemeLayout;
    this.rowItem = rowItem;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSchemeDivisionWiseRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to resolve the root's layout attributes
    // against, so the caller must set layout params if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSchemeDivisionWiseRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params that suit
    // the parent while still returning the inflated root. When attachToParent is true the root is
    // added by hand, so parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_scheme_division_wise_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSchemeDivisionWiseRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before it searches, so a break leaves id naming the first
    // view that was not found. For example, if divisionText is absent, the radio buttons and
    // oldSchemeLayout are never looked up, and the error names divisionText.
    missingId: {
      id = R.id.currentSchemeLayout;
      LinearLayout currentSchemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentSchemeLayout == null) {
        break missingId;
      }

      id = R.id.divisionText;
      TextView divisionText = ViewBindings.findChildViewById(rootView, id);
      if (divisionText == null) {
        break missingId;
      }

      id = R.id.newSchemeRadioBtn;
      RadioButton newSchemeRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (newSchemeRadioBtn == null) {
        break missingId;
      }

      id = R.id.olSchemeRadioBtn;
      RadioButton olSchemeRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (olSchemeRadioBtn == null) {
        break missingId;
      }

      id = R.id.oldSchemeLayout;
      LinearLayout oldSchemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldSchemeLayout == null) {
        break missingId;
      }

      // No lookup is needed because rowItem is the root itself. The root must be a LinearLayout or
      // this cast throws ClassCastException.
      LinearLayout rowItem = (LinearLayout) rootView;

      return new LayoutSchemeDivisionWiseRowItemBinding((LinearLayout) rootView,
          currentSchemeLayout, divisionText, newSchemeRadioBtn, olSchemeRadioBtn,
          oldSchemeLayout, rowItem);
    }
    // Reached only through a break. getResourceName returns the package:type/entry form, so the
    // message names the exact missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
