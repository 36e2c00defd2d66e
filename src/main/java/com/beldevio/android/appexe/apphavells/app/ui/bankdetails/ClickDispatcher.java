package com.beldevio.android.appexe.apphavells.app.ui.bankdetails;

import android.app.AlertDialog;
import android.view.View;

import com.beldevio.android.appexe.apphavells.p1.ui.customerservice.RaiseRequestFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.AnnouncementListDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.ZoomImageDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.PayTmActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.VoucherCartActivity;
import com.beldevio.android.appexe.apphavells.main.ui.sampark.AccumulateActivity;
import com.beldevio.android.appexe.apphavells.main.ui.sampark.DistributionBillingActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.DMSGiftSlabFragment;

// Routes a click to the handler selected by kind
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Must match the concrete type of listener. A mismatched pair fails with ClassCastException at
     * click time, not at construction.
     */
    public final int kind;
    /**
     * Typed as OnCreateContextMenuListener because activities, fragments and dialogs all implement
     * it, so any of them fits here.
     */
    public final View.OnCreateContextMenuListener listener;

    public ClickDispatcher(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {

        final int kind = this.kind;
        final View.OnCreateContextMenuListener listener = this.listener;
        switch (kind) {
            case 0:
                AddBankDetailsActivity.onSubmitButtonClick((AddBankDetailsActivity) listener, view);
                break;
            case 1:
                BankDetailsActivity.onAddBankClick((BankDetailsActivity) listener, view);
                break;
            case 2:
                RaiseRequestFragment.onRegisterButtonClick((RaiseRequestFragment) listener, view);
                break;
            case 3:
                AnnouncementListDialog.dismissOnClick((AnnouncementListDialog) listener, view);
                break;
            case 4:
                ZoomImageDialog.onCloseClick((ZoomImageDialog) listener, view);
                break;
            case 5:
                PayTmActivity.onBindSubmitClick((PayTmActivity) listener, view);
                break;
            case 6:
                VoucherCartActivity.onRedeemClick((VoucherCartActivity) listener, view);
                break;
            case 7:
                AccumulateActivity.onSubmitClicked((AccumulateActivity) listener, view);
                break;
            case 8:
                DistributionBillingActivity.onCreateDateRangeClick((DistributionBillingActivity) listener, view);
                break;
            case 9:
                // Kind 9 expects the AlertDialog itself as listener, not the fragment that created
                // it.
                DMSGiftSlabFragment.onPopupCloseClick((AlertDialog) listener, view);
                break;
            // Any kind other than 0 to 9 lands here and is cast to DMSGiftSlabFragment.
            default:
                DMSGiftSlabFragment.onAttachmentClick((DMSGiftSlabFragment) listener, view);
                break;
        }
    }
}
