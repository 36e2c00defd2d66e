/*
 * Gives typed access to the fragment_service_status layout: a LinearLayout root holding a
 * RadioGroup, two RadioButtons, a RecyclerView and an EditText. inflate builds the tree and calls
 * bind. bind finds the children in a fixed order and builds the holder through the private
 * constructor, or throws a NullPointerException naming the first id it could not find.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentServiceStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found directly by its own id, like mobileNoradioButton. bind does not check that either button
   * sits inside radioGroup.
   */
  @NonNull
  public final RadioButton jobIdradioButton;

  @NonNull
  public final RadioButton mobileNoradioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText statusByEditText;

  private FragmentServiceStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton jobIdradioButton, @NonNull RadioButton mobileNoradioButton,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
      @NonNull EditText statusByEditText) {
    this.rootView = rootView;
    this.jobIdradioButton = jobIdradioButton;
    this.mobileNoradioButton = mobileNoradioButton;
    this.radioGroup = radioGroup;
    this.recyclerView = recyclerView;
    this.statusByEditText = statusByEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root. A parent is needed only for layout
    // params, or for the manual attach below.
    View root = inflater.inflate(R.layout.fragment_service_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceStatusBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here with id set to the view just searched for.
    missingId: {
      id = R.id.jobIdradioButton;
      RadioButton jobIdradioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (jobIdradioButton == null) {
        break missingId;
      }

      id = R.id.mobileNoradioButton;
      RadioButton mobileNoradioButton =
          (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (mobileNoradioButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusByEditText;
      EditText statusByEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (statusByEditText == null) {
        break missingId;
      }

      return new FragmentServiceStatusBinding((LinearLayout) rootView, jobIdradioButton,
          mobileNoradioButton, radioGroup, recyclerView, statusByEditText);
    }
    // Example: if radioGroup is absent, both radio buttons were already found, id holds
    // R.id.radioGroup, and the message ends in id/radioGroup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
