/*
 * Binds the my_dialog layout, a CardView whose children include one LinearLayout and ten included
 * sub-layouts, each exposed as its own binding object rather than as a raw view. Both inflate
 * overloads end in bind. For each included child, bind finds its view by ID and then calls that
 * sub-layout's own bind on it right away, so the sub-binding checks its own required children at
 * that moment. The whole tree is therefore checked in one top-down pass, and the result is built
 * only when every lookup and every nested bind has succeeded. The fields never change afterwards.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

/**
 * Eleven public fields: ten sub-bindings plus llOuter. Callers reach views inside an included
 * layout through the matching sub-binding, for example otpAlertOtpBlockId.firstPinView.
 */
public final class MyDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AadhaarOtpAlertDialogBinding aadhaarOtpAlertOtpBlockId;

  @NonNull
  public final AlertDialogBinding alertDialogId;

  @NonNull
  public final AlertDialogLayoutBinding alertDialogTwo;

  @NonNull
  public final DialogHeaderBinding dialogHeaderId;

  @NonNull
  public final AlertDialogDocumentConsentLayoutBinding documentConsentDialog;

  @NonNull
  public final LinearLayout llOuter;

  /**
   * Built by OtpAlertOtpBlockBinding.bind on the view with ID otp_alert_otp_block_id, so its
   * btnLeft, btnRight and firstPinView are found only under that view.
   */
  @NonNull
  public final OtpAlertOtpBlockBinding otpAlertOtpBlockId;

  /**
   * Its inner IDs btn_left, firstPinView and tv_title_hint_otp_block repeat those in
   * otpAlertOtpBlockId, but each nested bind searches only under the view passed to it, so the two
   * sub-bindings hold views from their own subtrees.
   */
  @NonNull
  public final PaytmOtpAlertLayoutBinding paytmOtpAlertDialog;

  /**
   * The field name follows the R.id name registerSuccessDailog exactly, so it changes only if that
   * ID changes in the layout.
   */
  @NonNull
  public final RegistrationSuccessDialogBinding registerSuccessDailog;

  @NonNull
  public final AlertDialogSubmitGiftSlabBinding submitGiftSlab;

  @NonNull
  public final UserTypeRegistrationDialogBinding userTypeRegistration;

  private MyDialogBinding(@NonNull CardView rootView,
      @NonNull AadhaarOtpAlertDialogBinding aadhaarOtpAlertOtpBlockId,
      @NonNull AlertDialogBinding alertDialogId,
      @NonNull AlertDialogLayoutBinding alertDialogTwo,
      @NonNull DialogHeaderBinding dialogHeaderId,
      @NonNull AlertDialogDocumentConsentLayoutBinding documentConsentDialog,
      @NonNull LinearLayout llOuter, @NonNull OtpAlertOtpBlockBinding otpAlertOtpBlockId,
      @NonNull PaytmOtpAlertLayoutBinding paytmOtpAlertDialog,
      @NonNull RegistrationSuccessDialogBinding registerSuccessDailog,
      @NonNull AlertDialogSubmitGiftSlabBinding submitGiftSlab,
      @NonNull UserTypeRegistrationDialogBinding userTypeRegistration) {
    this.rootView = rootView;
    this.aadhaarOtpAlertOtpBlockId = aadhaarOtpAlertOtpBlockId;
    this.alertDialogId = alertDialogId;
    this.alertDialogTwo = alertDialogTwo;
    this.dialogHeaderId = dialogHeaderId;
    this.documentConsentDialog = documentConsentDialog;
    this.llOuter = llOuter;
    this.otpAlertOtpBlockId = otpAlertOtpBlockId;
    this.paytmOtpAlertDialog = paytmOtpAlertDialog;
    this.registerSuccessDailog = registerSuccessDailog;
    this.submitGiftSlab = submitGiftSlab;
    this.userTypeRegistration = userTypeRegistration;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching happens through addView below, which
    // fails with a NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.my_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyDialogBinding bind(@NonNull View rootView) {
    // id records each top-level ID before its lookup, so after a break it names the first absent
    // include or ll_outer.
    int id;
    missingId: {
      id = R.id.aadhaar_otp_alert_otp_block_id;
      View aadhaarOtpAlertOtpBlockId = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarOtpAlertOtpBlockId == null) {
        break missingId;
      }
      // The included view is looked up as a plain View and handed to the sub-layout's bind; if
      // that bind finds one of its own children absent, it throws its own NullPointerException
      // naming the inner ID, and none of the later lookups here run.
      AadhaarOtpAlertDialogBinding binding_aadhaarOtpAlertOtpBlockId = AadhaarOtpAlertDialogBinding.bind(aadhaarOtpAlertOtpBlockId);

      id = R.id.alert_dialog_id;
      View alertDialogId = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogId == null) {
        break missingId;
      }
      AlertDialogBinding binding_alertDialogId = AlertDialogBinding.bind(alertDialogId);

      id = R.id.alert_dialog_two;
      View alertDialogTwo = ViewBindings.findChildViewById(rootView, id);
      if (alertDialogTwo == null) {
        break missingId;
      }
      AlertDialogLayoutBinding binding_alertDialogTwo = AlertDialogLayoutBinding.bind(alertDialogTwo);

      id = R.id.dialog_header_id;
      View dialogHeaderId = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeaderId == null) {
        break missingId;
      }
      DialogHeaderBinding binding_dialogHeaderId = DialogHeaderBinding.bind(dialogHeaderId);

      id = R.id.documentConsentDialog;
      View documentConsentDialog = ViewBindings.findChildViewById(rootView, id);
      if (documentConsentDialog == null) {
        break missingId;
      }
      AlertDialogDocumentConsentLayoutBinding binding_documentConsentDialog = AlertDialogDocumentConsentLayoutBinding.bind(documentConsentDialog);

      // ll_outer is the only child kept as a plain view, with no sub-binding.
      id = R.id.ll_outer;
      LinearLayout llOuter = ViewBindings.findChildViewById(rootView, id);
      if (llOuter == null) {
        break missingId;
      }

      id = R.id.otp_alert_otp_block_id;
      View otpAlertOtpBlockId = ViewBindings.findChildViewById(rootView, id);
      if (otpAlertOtpBlockId == null) {
        break missingId;
      }
      OtpAlertOtpBlockBinding binding_otpAlertOtpBlockId = OtpAlertOtpBlockBinding.bind(otpAlertOtpBlockId);

      id = R.id.paytm_otp_alert_dialog;
      View paytmOtpAlertDialog = ViewBindings.findChildViewById(rootView, id);
      if (paytmOtpAlertDialog == null) {
        break missingId;
      }
      PaytmOtpAlertLayoutBinding binding_paytmOtpAlertDialog = PaytmOtpAlertLayoutBinding.bind(paytmOtpAlertDialog);

      id = R.id.registerSuccessDailog;
      View registerSuccessDailog = ViewBindings.findChildViewById(rootView, id);
      if (registerSuccessDailog == null) {
        break missingId;
      }
      RegistrationSuccessDialogBinding binding_registerSuccessDailog = RegistrationSuccessDialogBinding.bind(registerSuccessDailog);

      id = R.id.submitGiftSlab;
      View submitGiftSlab = ViewBindings.findChildViewById(rootView, id);
      if (submitGiftSlab == null) {
        break missingId;
      }
      AlertDialogSubmitGiftSlabBinding binding_submitGiftSlab = AlertDialogSubmitGiftSlabBinding.bind(submitGiftSlab);

      id = R.id.userTypeRegistration;
      View userTypeRegistration = ViewBindings.findChildViewById(rootView, id);
      if (userTypeRegistration == null) {
        break missingId;
      }
      UserTypeRegistrationDialogBinding binding_userTypeRegistration = UserTypeRegistrationDialogBinding.bind(userTypeRegistration);

      // Reached only after all eleven lookups and ten nested binds succeeded; the cast throws
      // ClassCastException if the root is not a CardView.
      return new MyDialogBinding((CardView) rootView, binding_aadhaarOtpAlertOtpBlockId,
          binding_alertDialogId, binding_alertDialogTwo, binding_dialogHeaderId,
          binding_documentConsentDialog, llOuter, binding_otpAlertOtpBlockId,
          binding_paytmOtpAlertDialog, binding_registerSuccessDailog, binding_submitGiftSlab,
          binding_userTypeRegistration);
    }
    // Names only a top-level ID, that is, an include or ll_outer; inner absences are reported by
    // the nested bind instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
