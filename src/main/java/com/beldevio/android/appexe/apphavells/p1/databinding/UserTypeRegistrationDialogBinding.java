/*
 * Inflates the user_type_registration_dialog layout and keeps its submit button, RadioGroup,
 * ImageButton, title TextView, AutoCompleteTextView and root LinearLayout in final fields. Callers
 * use inflate, or call bind on an existing view. bind resolves the five children by id in order
 * and stops at the first one that is absent, throwing a NullPointerException with that view's
 * resource name.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class UserTypeRegistrationDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ImageButton suserTypeDropDown;

  @NonNull
  public final TextView tvTitleHint;

  @NonNull
  public final AutoCompleteTextView userTypeAutoText;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout userTypeDialogBlock;

  private UserTypeRegistrationDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull RadioGroup radioGroup,
      @NonNull ImageButton suserTypeDropDown, @NonNull TextView tvTitleHint,
      @NonNull AutoCompleteTextView userTypeAutoText, @NonNull LinearLayout userTypeDialogBlock) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.radioGroup = radioGroup;
    this.suserTypeDropDown = suserTypeDropDown;
    this.tvTitleHint = tvTitleHint;
    this.userTypeAutoText = userTypeAutoText;
    this.userTypeDialogBlock = userTypeDialogBlock;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserTypeRegistrationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserTypeRegistrationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent, which is
    // what bind needs. An attachToParent of true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_type_registration_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserTypeRegistrationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each found view is cast to its declared widget type. A view with the right id but a
    // different class throws ClassCastException instead of the missing-view error.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.suserTypeDropDown;
      ImageButton suserTypeDropDown =
          (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (suserTypeDropDown == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      TextView tvTitleHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      id = R.id.userTypeAutoText;
      AutoCompleteTextView userTypeAutoText =
          (AutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (userTypeAutoText == null) {
        break missingId;
      }

      // Cast only after all five lookups succeed, so a missing child is reported before a wrong
      // root type would be.
      LinearLayout userTypeDialogBlock = (LinearLayout) rootView;

      return new UserTypeRegistrationDialogBinding((LinearLayout) rootView, btnSubmit, radioGroup,
          suserTypeDropDown, tvTitleHint, userTypeAutoText, userTypeDialogBlock);
    }
    // For example, with btn_submit and radioGroup found but suserTypeDropDown absent, id is
    // R.id.suserTypeDropDown here. getResourceName turns it into its package-qualified name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
