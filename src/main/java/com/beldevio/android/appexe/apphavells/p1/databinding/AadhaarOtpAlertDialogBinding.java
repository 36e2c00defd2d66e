/*
 * Gives typed access to the views of the aadhaar_otp_alert_dialog layout: a PinView, cancel and
 * submit buttons, a hint TextView and the LinearLayout root. inflate builds the view tree and
 * passes it to bind. bind looks up each child by id and either returns a filled binding or throws
 * a NullPointerException that names the first id it could not find. Instances come only from bind,
 * because the constructor is private.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class AadhaarOtpAlertDialogBinding {
    public final PinView aadhaarfirstPinView;
    public final Button btnCancel;
    public final Button btnSubmit;
    /**
     * This is not looked up as a child: bind casts the root view itself, so this field and getRoot
     * return the same LinearLayout.
     */
    public final LinearLayout llOtpBlock;
    private final LinearLayout rootView;
    public final TextView tvTitleHintAadhaarOtpBlock;

    private AadhaarOtpAlertDialogBinding(LinearLayout rootView2, PinView aadhaarfirstPinView2, Button btnCancel2, Button btnSubmit2, LinearLayout llOtpBlock2, TextView tvTitleHintAadhaarOtpBlock2) {
        this.rootView = rootView2;
        this.aadhaarfirstPinView = aadhaarfirstPinView2;
        this.btnCancel = btnCancel2;
        this.btnSubmit = btnSubmit2;
        this.llOtpBlock = llOtpBlock2;
        this.tvTitleHintAadhaarOtpBlock = tvTitleHintAadhaarOtpBlock2;
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static AadhaarOtpAlertDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AadhaarOtpAlertDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated detached and only then added by hand, so bind receives the
        // inflated root itself. When attachToParent is true, parent must not be null, or addView
        // fails.
        View view = inflater.inflate(R.layout.aadhaar_otp_alert_dialog, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static AadhaarOtpAlertDialogBinding bind(View rootView2) {
        // The lookups run in a fixed order, and each else branch stores the id just tried. At the
        // throw, id therefore names the first missing view. For example, a missing submit button
        // leaves id equal to R.id.btn_submit.
        int id = R.id.aadhaarfirstPinView;
        PinView aadhaarfirstPinView2 = (PinView) ViewBindings.findChildViewById(rootView2, id);
        if (aadhaarfirstPinView2 != null) {
            int id2 = R.id.btn_cancel;
            Button btnCancel2 = (Button) ViewBindings.findChildViewById(rootView2, id2);
            if (btnCancel2 != null) {
                int id3 = R.id.btn_submit;
                Button btnSubmit2 = (Button) ViewBindings.findChildViewById(rootView2, id3);
                if (btnSubmit2 != null) {
                    // The cast assumes the layout's root is a LinearLayout. Any other root type
                    // throws ClassCastException here, before the hint text is looked up.
                    LinearLayout llOtpBlock2 = (LinearLayout) rootView2;
                    int id4 = R.id.tv_title_hint_aadhaar_otp_block;
                    TextView tvTitleHintAadhaarOtpBlock2 = (TextView) ViewBindings.findChildViewById(rootView2, id4);
                    if (tvTitleHintAadhaarOtpBlock2 != null) {
                        return new AadhaarOtpAlertDialogBinding((LinearLayout) rootView2, aadhaarfirstPinView2, btnCancel2, btnSubmit2, llOtpBlock2, tvTitleHintAadhaarOtpBlock2);
                    }
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(id)));
    }
}
