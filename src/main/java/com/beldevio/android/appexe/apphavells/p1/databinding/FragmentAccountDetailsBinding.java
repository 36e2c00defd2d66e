/*
 * Binds the fragment_account_details layout, a LinearLayout root, to seventeen typed child views.
 * These are btn_back and btn_submit, three sets of AutoCompleteTextView, ImageButton and
 * LinearLayout prefixed status, currentStatus and gstType, gstLayout, gstNo, gstEverify, and the
 * regDate, lastActDate and subType fields. inflate builds the tree and hands it to bind, which
 * checks each id in a fixed order. The binding is constructed only when all seventeen are found,
 * and callers then read the public final fields directly.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentAccountDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnSubmit;

  /**
   * Each AutoCompleteTextView field has an ImageButton and a LinearLayout with the same prefix,
   * and bind requires all nine. Removing one of these views from the layout means removing its
   * field, its lookup and its constructor argument together.
   */
  @NonNull
  public final AutoCompleteTextView currentStatusAutoText;

  @NonNull
  public final ImageButton currentStatusButton;

  @NonNull
  public final LinearLayout currentStatusLayout;

  @NonNull
  public final TextView gstEverify;

  @NonNull
  public final LinearLayout gstLayout;

  @NonNull
  public final EditText gstNo;

  @NonNull
  public final AutoCompleteTextView gstTypeAutoText;

  @NonNull
  public final ImageButton gstTypeButton;

  @NonNull
  public final LinearLayout gstTypeLayout;

  @NonNull
  public final EditText lastActDate;

  @NonNull
  public final EditText regDate;

  @NonNull
  public final AutoCompleteTextView statusAutoText;

  @NonNull
  public final ImageButton statusButton;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final EditText subType;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   * Arguments follow the same order as the field declarations and the lookups.
   */
  private FragmentAccountDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnSubmit, @NonNull AutoCompleteTextView currentStatusAutoText,
      @NonNull ImageButton currentStatusButton, @NonNull LinearLayout currentStatusLayout,
      @NonNull TextView gstEverify, @NonNull LinearLayout gstLayout, @NonNull EditText gstNo,
      @NonNull AutoCompleteTextView gstTypeAutoText, @NonNull ImageButton gstTypeButton,
      @NonNull LinearLayout gstTypeLayout, @NonNull EditText lastActDate,
      @NonNull EditText regDate, @NonNull AutoCompleteTextView statusAutoText,
      @NonNull ImageButton statusButton, @NonNull LinearLayout statusLayout,
      @NonNull EditText subType) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.currentStatusAutoText = currentStatusAutoText;
    this.currentStatusButton = currentStatusButton;
    this.currentStatusLayout = currentStatusLayout;
    this.gstEverify = gstEverify;
    this.gstLayout = gstLayout;
    this.gstNo = gstNo;
    this.gstTypeAutoText = gstTypeAutoText;
    this.gstTypeButton = gstTypeButton;
    this.gstTypeLayout = gstTypeLayout;
    this.lastActDate = lastActDate;
    this.regDate = regDate;
    this.statusAutoText = statusAutoText;
    this.statusButton = statusButton;
    this.statusLayout = statusLayout;
    this.subType = subType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root receives no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container while leaving attachment
    // to the explicit addView. A true attachToParent with a null parent cannot reach addView
    // successfully.
    View root = inflater.inflate(R.layout.fragment_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these ids, not only one produced by inflate. The root must
   * still be a LinearLayout for the final cast.
   */
  @NonNull
  public static FragmentAccountDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if regDate is
    // absent, id holds R.id.regDate at the break, so the message names regDate. The twelve views
    // before it have been found, and statusAutoText through subType are never looked up.
    missingId: {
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

      id = R.id.currentStatusAutoText;
      // The cast assumes the view with this id is an AutoCompleteTextView. A different widget type
      // under the same id throws ClassCastException instead of the missing-view error.
      AutoCompleteTextView currentStatusAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (currentStatusAutoText == null) {
        break missingId;
      }

      id = R.id.currentStatusButton;
      ImageButton currentStatusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (currentStatusButton == null) {
        break missingId;
      }

      id = R.id.currentStatusLayout;
      LinearLayout currentStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentStatusLayout == null) {
        break missingId;
      }

      id = R.id.gstEverify;
      TextView gstEverify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gstEverify == null) {
        break missingId;
      }

      id = R.id.gstLayout;
      LinearLayout gstLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gstLayout == null) {
        break missingId;
      }

      id = R.id.gstNo;
      EditText gstNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (gstNo == null) {
        break missingId;
      }

      id = R.id.gstTypeAutoText;
      AutoCompleteTextView gstTypeAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (gstTypeAutoText == null) {
        break missingId;
      }

      id = R.id.gstTypeButton;
      ImageButton gstTypeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (gstTypeButton == null) {
        break missingId;
      }

      id = R.id.gstTypeLayout;
      LinearLayout gstTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gstTypeLayout == null) {
        break missingId;
      }

      id = R.id.lastActDate;
      EditText lastActDate = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lastActDate == null) {
        break missingId;
      }

      id = R.id.regDate;
      EditText regDate = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (regDate == null) {
        break missingId;
      }

      id = R.id.statusAutoText;
      AutoCompleteTextView statusAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusAutoText == null) {
        break missingId;
      }

      id = R.id.statusButton;
      ImageButton statusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (statusButton == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.subType;
      EditText subType = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (subType == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null. The root cast comes last, so a
      // wrong root type surfaces only after every child is present.
      return new FragmentAccountDetailsBinding((LinearLayout) rootView, btnBack, btnSubmit,
          currentStatusAutoText, currentStatusButton, currentStatusLayout, gstEverify, gstLayout,
          gstNo, gstTypeAutoText, gstTypeButton, gstTypeLayout, lastActDate, regDate,
          statusAutoText, statusButton, statusLayout, subType);
    }
    // getResourceName turns the failing id into its package-qualified resource name, so the
    // message identifies the exact id entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
