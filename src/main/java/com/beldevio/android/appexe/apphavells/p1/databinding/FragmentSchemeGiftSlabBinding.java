/*
 * Gives typed access to the fragment_scheme_gift_slab layout: a RelativeLayout root holding five
 * text views, three linear layouts, a RecyclerView, a SeekbarWithIntervals from the app's own
 * custom views, and a button. The inflate overloads produce the view tree and hand it to bind.
 * bind resolves the eleven children one at a time in a fixed order and calls the private
 * constructor only once all of them are found. The first absent child ends binding with a
 * NullPointerException whose message names it.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.SeekbarWithIntervals;

import androidx.viewbinding.ViewBindings;

public final class FragmentSchemeGiftSlabBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to RelativeLayout, so a different root
   * class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView divisionWiseDetails;

  @NonNull
  public final LinearLayout downloadLayout;

  @NonNull
  public final LinearLayout imageLayout;

  @NonNull
  public final TextView netEligiblePoints;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * Typed as TextView, so bind accepts any TextView subclass under this id, but callers see only
   * TextView members through this field.
   */
  @NonNull
  public final TextView radioButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView schemeTitle;

  /**
   * The app's own SeekbarWithIntervals, not a platform SeekBar. bind casts to this class, so the
   * layout must use it or a subclass under this id.
   */
  @NonNull
  public final SeekbarWithIntervals seekbar1;

  @NonNull
  public final Button submitButton;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private FragmentSchemeGiftSlabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView divisionWiseDetails, @NonNull LinearLayout downloadLayout,
      @NonNull LinearLayout imageLayout, @NonNull TextView netEligiblePoints,
      @NonNull TextView noteText, @NonNull LinearLayout progressLayout,
      @NonNull TextView radioButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView schemeTitle, @NonNull SeekbarWithIntervals seekbar1,
      @NonNull Button submitButton) {
    this.rootView = rootView;
    this.divisionWiseDetails = divisionWiseDetails;
    this.downloadLayout = downloadLayout;
    this.imageLayout = imageLayout;
    this.netEligiblePoints = netEligiblePoints;
    this.noteText = noteText;
    this.progressLayout = progressLayout;
    this.radioButton = radioButton;
    this.recyclerView = recyclerView;
    this.schemeTitle = schemeTitle;
    this.seekbar1 = seekbar1;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchemeGiftSlabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchemeGiftSlabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, because false is passed here.
    // Attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_scheme_gift_slab, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchemeGiftSlabBinding bind(@NonNull View rootView) {
    int id;
    // A break from any check below skips the return and falls through to the exception, carrying
    // the id set just before it.
    missingId: {
      id = R.id.divisionWiseDetails;
      TextView divisionWiseDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (divisionWiseDetails == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      LinearLayout downloadLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      LinearLayout imageLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.netEligiblePoints;
      TextView netEligiblePoints = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (netEligiblePoints == null) {
        break missingId;
      }

      id = R.id.noteText;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.radioButton;
      // Cast to TextView, which a RadioButton or any other TextView subclass with this id would
      // also pass.
      TextView radioButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.schemeTitle;
      TextView schemeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (schemeTitle == null) {
        break missingId;
      }

      id = R.id.seekbar1;
      // Throws ClassCastException if the view under this id is not a SeekbarWithIntervals, rather
      // than reporting a missing view.
      SeekbarWithIntervals seekbar1 =
          (SeekbarWithIntervals) ViewBindings.findChildViewById(rootView, id);
      if (seekbar1 == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // Reached only after all eleven lookups above returned non-null views.
      return new FragmentSchemeGiftSlabBinding((RelativeLayout) rootView, divisionWiseDetails,
          downloadLayout, imageLayout, netEligiblePoints, noteText, progressLayout, radioButton,
          recyclerView, schemeTitle, seekbar1, submitButton);
    }
    // Example: if only seekbar1 is missing, the ten earlier lookups succeed and id holds
    // R.id.seekbar1, so the message ends in id/seekbar1. If both noteText and schemeTitle are
    // missing, only noteText is named, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
