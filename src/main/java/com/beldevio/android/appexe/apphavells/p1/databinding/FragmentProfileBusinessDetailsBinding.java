/*
 * Holds typed references to the views of the fragment_profile_business_details layout, so callers
 * can reach its text fields, auto-complete text views, buttons and row layouts without looking
 * each one up by id. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds all 34 required children, checks that each one is present, and passes them with the root
 * to the private constructor. If any child is missing, the result is a NullPointerException that
 * names its id, not a binding. Every field is final and set once, so a binding never changes which
 * views it points to after bind returns.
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

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private and both inflate overloads go
 * through bind. So every instance has passed the presence check for all of its views.
 */
public final class FragmentProfileBusinessDetailsBinding {
  /**
   * Kept private and read through getRoot. bind casts the view it was given to LinearLayout, so a
   * root of any other type fails with a ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aadhaarLayout;

  @NonNull
  public final EditText aadharNo;

  /**
   * The field and the id it is found by are both spelled aahaarEverify, so renaming one means
   * renaming the other in the layout.
   */
  @NonNull
  public final TextView aahaarEverify;

  /**
   * Found under the id btn_submit, not btnSubmit, because the id spelling differs from the field
   * name.
   */
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText currentStatus;

  @NonNull
  public final EditText dob;

  @NonNull
  public final EditText electricianName;

  @NonNull
  public final EditText emailID;

  @NonNull
  public final EditText firmName;

  /**
   * firmTypeAutoText, firmTypeButton and firmTypeLayout are each found by their own id, so bind
   * requires all three to be present, not just the enclosing layout.
   */
  @NonNull
  public final AutoCompleteTextView firmTypeAutoText;

  @NonNull
  public final ImageButton firmTypeButton;

  @NonNull
  public final LinearLayout firmTypeLayout;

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
  public final EditText havellsID;

  @NonNull
  public final TextView kamNameText;

  @NonNull
  public final EditText lastActDate;

  @NonNull
  public final EditText mobileNo;

  @NonNull
  public final EditText ownerName;

  @NonNull
  public final TextView panEverify;

  @NonNull
  public final LinearLayout panLayout;

  @NonNull
  public final EditText panNo;

  @NonNull
  public final LinearLayout parentChildStatusLayout;

  @NonNull
  public final EditText parentMobileNo;

  @NonNull
  public final AutoCompleteTextView parentStatusAutoText;

  @NonNull
  public final ImageButton parentStatusButton;

  @NonNull
  public final TextView profileVerifiedText;

  @NonNull
  public final EditText regDate;

  @NonNull
  public final EditText status;

  @NonNull
  public final EditText subType;

  /**
   * The argument order must match the single call at the end of bind exactly. Most parameters
   * share a type such as EditText or LinearLayout, so swapping two of them still compiles but
   * binds the wrong view to a field.
   */
  private FragmentProfileBusinessDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aadhaarLayout, @NonNull EditText aadharNo,
      @NonNull TextView aahaarEverify, @NonNull Button btnSubmit, @NonNull EditText currentStatus,
      @NonNull EditText dob, @NonNull EditText electricianName, @NonNull EditText emailID,
      @NonNull EditText firmName, @NonNull AutoCompleteTextView firmTypeAutoText,
      @NonNull ImageButton firmTypeButton, @NonNull LinearLayout firmTypeLayout,
      @NonNull TextView gstEverify, @NonNull LinearLayout gstLayout, @NonNull EditText gstNo,
      @NonNull AutoCompleteTextView gstTypeAutoText, @NonNull ImageButton gstTypeButton,
      @NonNull LinearLayout gstTypeLayout, @NonNull EditText havellsID,
      @NonNull TextView kamNameText, @NonNull EditText lastActDate, @NonNull EditText mobileNo,
      @NonNull EditText ownerName, @NonNull TextView panEverify, @NonNull LinearLayout panLayout,
      @NonNull EditText panNo, @NonNull LinearLayout parentChildStatusLayout,
      @NonNull EditText parentMobileNo, @NonNull AutoCompleteTextView parentStatusAutoText,
      @NonNull ImageButton parentStatusButton, @NonNull TextView profileVerifiedText,
      @NonNull EditText regDate, @NonNull EditText status, @NonNull EditText subType) {
    // Nothing is checked here; the non-null guarantee comes entirely from the null tests in bind.
    this.rootView = rootView;
    this.aadhaarLayout = aadhaarLayout;
    this.aadharNo = aadharNo;
    this.aahaarEverify = aahaarEverify;
    this.btnSubmit = btnSubmit;
    this.currentStatus = currentStatus;
    this.dob = dob;
    this.electricianName = electricianName;
    this.emailID = emailID;
    this.firmName = firmName;
    this.firmTypeAutoText = firmTypeAutoText;
    this.firmTypeButton = firmTypeButton;
    this.firmTypeLayout = firmTypeLayout;
    this.gstEverify = gstEverify;
    this.gstLayout = gstLayout;
    this.gstNo = gstNo;
    this.gstTypeAutoText = gstTypeAutoText;
    this.gstTypeButton = gstTypeButton;
    this.gstTypeLayout = gstTypeLayout;
    this.havellsID = havellsID;
    this.kamNameText = kamNameText;
    this.lastActDate = lastActDate;
    this.mobileNo = mobileNo;
    this.ownerName = ownerName;
    this.panEverify = panEverify;
    this.panLayout = panLayout;
    this.panNo = panNo;
    this.parentChildStatusLayout = parentChildStatusLayout;
    this.parentMobileNo = parentMobileNo;
    this.parentStatusAutoText = parentStatusAutoText;
    this.parentStatusButton = parentStatusButton;
    this.profileVerifiedText = profileVerifiedText;
    this.regDate = regDate;
    this.status = status;
    this.subType = subType;
  }

  /**
   * Returns the same root view that bind received, on every call.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBusinessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the inflater build layout
    // parameters for that parent while leaving the view detached. Attachment then happens only in
    // the step below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_profile_business_details, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout missing a required view has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any root, whether just inflated or already in a view hierarchy. It only finds views;
   * it neither inflates nor attaches anything.
   */
  @NonNull
  public static FragmentProfileBusinessDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // exception, carrying the id of the view that was not found.
    missingId: {
      // id is assigned before each lookup, so when a lookup fails it still names that view. For
      // example, if dob is absent, id equals R.id.dob at the break.
      id = R.id.aadhaarLayout;
      // Each result is cast to its field's type, so a view with the right id but a different class
      // fails with a ClassCastException instead of the missing-view message.
      LinearLayout aadhaarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (aadhaarLayout == null) {
        break missingId;
      }

      id = R.id.aadharNo;
      EditText aadharNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (aadharNo == null) {
        break missingId;
      }

      id = R.id.aahaarEverify;
      TextView aahaarEverify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (aahaarEverify == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.currentStatus;
      EditText currentStatus = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.dob;
      EditText dob = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }

      id = R.id.electricianName;
      EditText electricianName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (electricianName == null) {
        break missingId;
      }

      id = R.id.emailID;
      EditText emailID = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailID == null) {
        break missingId;
      }

      id = R.id.firmName;
      EditText firmName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (firmName == null) {
        break missingId;
      }

      id = R.id.firmTypeAutoText;
      AutoCompleteTextView firmTypeAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (firmTypeAutoText == null) {
        break missingId;
      }

      id = R.id.firmTypeButton;
      ImageButton firmTypeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (firmTypeButton == null) {
        break missingId;
      }

      id = R.id.firmTypeLayout;
      LinearLayout firmTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firmTypeLayout == null) {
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

      id = R.id.havellsID;
      EditText havellsID = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (havellsID == null) {
        break missingId;
      }

      id = R.id.kamNameText;
      TextView kamNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (kamNameText == null) {
        break missingId;
      }

      id = R.id.lastActDate;
      EditText lastActDate = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lastActDate == null) {
        break missingId;
      }

      id = R.id.mobileNo;
      EditText mobileNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.ownerName;
      EditText ownerName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.panEverify;
      TextView panEverify = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (panEverify == null) {
        break missingId;
      }

      id = R.id.panLayout;
      LinearLayout panLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panLayout == null) {
        break missingId;
      }

      id = R.id.panNo;
      EditText panNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (panNo == null) {
        break missingId;
      }

      id = R.id.parentChildStatusLayout;
      LinearLayout parentChildStatusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentChildStatusLayout == null) {
        break missingId;
      }

      id = R.id.parentMobileNo;
      EditText parentMobileNo = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (parentMobileNo == null) {
        break missingId;
      }

      id = R.id.parentStatusAutoText;
      AutoCompleteTextView parentStatusAutoText = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (parentStatusAutoText == null) {
        break missingId;
      }

      id = R.id.parentStatusButton;
      ImageButton parentStatusButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (parentStatusButton == null) {
        break missingId;
      }

      id = R.id.profileVerifiedText;
      TextView profileVerifiedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileVerifiedText == null) {
        break missingId;
      }

      id = R.id.regDate;
      EditText regDate = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (regDate == null) {
        break missingId;
      }

      id = R.id.status;
      EditText status = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // This is the last lookup. Views after the first missing one are never searched, so each
      // failure reports exactly one id.
      id = R.id.subType;
      EditText subType = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (subType == null) {
        break missingId;
      }

      // Reached only when all 34 lookups returned a view; the root itself is cast to LinearLayout
      // here.
      return new FragmentProfileBusinessDetailsBinding((LinearLayout) rootView, aadhaarLayout,
          aadharNo, aahaarEverify, btnSubmit, currentStatus, dob, electricianName, emailID,
          firmName, firmTypeAutoText, firmTypeButton, firmTypeLayout, gstEverify, gstLayout, gstNo,
          gstTypeAutoText, gstTypeButton, gstTypeLayout, havellsID, kamNameText, lastActDate,
          mobileNo, ownerName, panEverify, panLayout, panNo, parentChildStatusLayout, parentMobileNo,
          parentStatusAutoText, parentStatusButton, profileVerifiedText, regDate, status, subType);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. A missing
    // subType, for instance, ends the message with id/subType after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception rather than a null binding; the message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
