/*
 * Binds the otp_alert_otp_block layout, a LinearLayout containing two Buttons, a PinView and a
 * title TextView. inflate builds the tree and bind looks up the four children by ID before
 * building the object. The llOtpBlock field is not looked up: it is the root itself, so getRoot()
 * and llOtpBlock return the same object. MyDialogBinding calls bind on one of its subtrees, so a
 * missing child here makes that outer bind fail as well.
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

import com.chaos.view.PinView;
import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class OtpAlertOtpBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final PinView firstPinView;

  /**
   * The same object as rootView, taken by a cast rather than a search.
   */
  @NonNull
  public final LinearLayout llOtpBlock;

  @NonNull
  public final TextView tvTitleHintOtpBlock;

  private OtpAlertOtpBlockBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull PinView firstPinView, @NonNull LinearLayout llOtpBlock,
      @NonNull TextView tvTitleHintOtpBlock) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.firstPinView = firstPinView;
    this.llOtpBlock = llOtpBlock;
    this.tvTitleHintOtpBlock = tvTitleHintOtpBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpAlertOtpBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpAlertOtpBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; attaching, when asked, is done by addView and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.otp_alert_otp_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpAlertOtpBlockBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btn_left, btn_right, firstPinView, tv_title_hint_otp_block; for example, with
    // btn_right absent the break leaves id as R.id.btn_right and the PinView is never searched
    // for.
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so this step cannot break out of the block; a root
      // that is not a LinearLayout throws ClassCastException here, before the title lookup runs.
      LinearLayout llOtpBlock = (LinearLayout) rootView;

      id = R.id.tv_title_hint_otp_block;
      TextView tvTitleHintOtpBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHintOtpBlock == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as llOtpBlock.
      return new OtpAlertOtpBlockBinding((LinearLayout) rootView, btnLeft, btnRight, firstPinView,
          llOtpBlock, tvTitleHintOtpBlock);
    }
    // id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
