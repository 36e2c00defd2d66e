/*
 * Binds a consent dialog layout that has an agree button, a disagree button and a title text
 * inside a LinearLayout root. inflate reads R.layout.alert_dialog_document_consent_layout and
 * delegates to bind. bind searches for the three children in order, uses the root itself as
 * llAlertDialogConsent, and returns a binding only when all three are found. If a child is absent,
 * it throws naming the first missing id.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class AlertDialogDocumentConsentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisAgree;

  /**
   * This holds the root view again, so it refers to the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout llAlertDialogConsent;

  @NonNull
  public final TextView tvTitleHint;

  private AlertDialogDocumentConsentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAgree, @NonNull Button btnDisAgree,
      @NonNull LinearLayout llAlertDialogConsent, @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisAgree = btnDisAgree;
    this.llAlertDialogConsent = llAlertDialogConsent;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogDocumentConsentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogDocumentConsentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater; when attachToParent is true, the addView call below
    // does it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.alert_dialog_document_consent_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogDocumentConsentLayoutBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in the order btn_agree, btn_disAgree, tv_title_hint, with id set before each
    // one. For example, if only btn_disAgree is absent, the message names it and tv_title_hint is
    // never searched.
    missingId: {
      id = R.id.btn_agree;
      Button btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disAgree;
      Button btnDisAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisAgree == null) {
        break missingId;
      }

      // The root itself fills this field through a cast, so no id is set and no null check is
      // needed; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llAlertDialogConsent = (LinearLayout) rootView;

      id = R.id.tv_title_hint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      return new AlertDialogDocumentConsentLayoutBinding((LinearLayout) rootView, btnAgree,
          btnDisAgree, llAlertDialogConsent, tvTitleHint);
    }
    // This runs only after a break, turning the stored id into a resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
