/*
 * Exposes the activity_feedback layout's views as typed fields. These are a category picker (an
 * auto-complete text plus a button), an upload button with a file-name text, a remarks field and a
 * submit button. Inflation and binding both end in bind, which checks seven IDs in a fixed
 * sequence and returns a holder only when all are present. The holder sets no listeners and keeps
 * no values; whoever owns it does that.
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

public final class ActivityFeedbackBinding {
  /**
   * Kept private and reached through getRoot, while the child views are public fields for direct
   * use.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout autoTextLayout;

  @NonNull
  public final ImageButton btnCategory;

  @NonNull
  public final AutoCompleteTextView categoryAutotext;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final EditText remarksText;

  @NonNull
  public final Button submit;

  @NonNull
  public final ImageButton uploadBtn;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout autoTextLayout, @NonNull ImageButton btnCategory,
      @NonNull AutoCompleteTextView categoryAutotext, @NonNull TextView fileNameText,
      @NonNull EditText remarksText, @NonNull Button submit, @NonNull ImageButton uploadBtn) {
    this.rootView = rootView;
    this.autoTextLayout = autoTextLayout;
    this.btnCategory = btnCategory;
    this.categoryAutotext = categoryAutotext;
    this.fileNameText = fileNameText;
    this.remarksText = remarksText;
    this.submit = submit;
    this.uploadBtn = uploadBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, which suits a root passed straight to a window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Happens after inflation, so bind always receives this layout's own root, never the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The sequence is autoTextLayout, btnCategory, categoryAutotext, fileNameText, remarksText,
    // submit, uploadBtn. The first null ends the search, so a layout lacking both submit and
    // uploadBtn reports only submit.
    missingId: {
      id = R.id.autoTextLayout;
      LinearLayout autoTextLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (autoTextLayout == null) {
        break missingId;
      }

      id = R.id.btnCategory;
      ImageButton btnCategory = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.categoryAutotext;
      // This cast needs the layout element to be an AutoCompleteTextView or a subclass of it.
      // Otherwise a ClassCastException is thrown here.
      AutoCompleteTextView categoryAutotext = (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryAutotext == null) {
        break missingId;
      }

      id = R.id.fileNameText;
      TextView fileNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.remarksText;
      EditText remarksText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (remarksText == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.uploadBtn;
      ImageButton uploadBtn = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (uploadBtn == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, autoTextLayout, btnCategory,
          categoryAutotext, fileNameText, remarksText, submit, uploadBtn);
    }
    // The failure is a NullPointerException carrying the resource name, so a caller catching only
    // inflation exceptions will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
