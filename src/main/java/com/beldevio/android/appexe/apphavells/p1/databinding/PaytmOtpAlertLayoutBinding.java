/*
 * Binds the paytm_otp_alert_layout layout, which uses the IDs of otp_alert_otp_block except
 * btn_right: one Button, a PinView and a title TextView inside a LinearLayout root. bind looks up
 * the three children in order, reuses the root as llOtpBlock, and throws a NullPointerException
 * naming the first ID it cannot find. MyDialogBinding binds one of its included subtrees through
 * this class, so its failures surface there too.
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

/**
 * Same fields as OtpAlertOtpBlockBinding without btnRight.
 */
public final class PaytmOtpAlertLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final PinView firstPinView;

  /**
   * The root view itself, not a separate child.
   */
  @NonNull
  public final LinearLayout llOtpBlock;

  @NonNull
  public final TextView tvTitleHintOtpBlock;

  private PaytmOtpAlertLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull PinView firstPinView, @NonNull LinearLayout llOtpBlock,
      @NonNull TextView tvTitleHintOtpBlock) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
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
  public static PaytmOtpAlertLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaytmOtpAlertLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; when attachToParent is true, addView attaches the view and a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.paytm_otp_alert_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaytmOtpAlertLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      // Cast from the root instead of searched for, so it cannot trigger the break; a
      // non-LinearLayout root throws ClassCastException before tv_title_hint_otp_block is checked.
      LinearLayout llOtpBlock = (LinearLayout) rootView;

      id = R.id.tv_title_hint_otp_block;
      TextView tvTitleHintOtpBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHintOtpBlock == null) {
        break missingId;
      }

      return new PaytmOtpAlertLayoutBinding((LinearLayout) rootView, btnLeft, firstPinView,
          llOtpBlock, tvTitleHintOtpBlock);
    }
    // After a break, id holds the ID that was not found, for example R.id.firstPinView when
    // btn_left exists but the PinView does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
