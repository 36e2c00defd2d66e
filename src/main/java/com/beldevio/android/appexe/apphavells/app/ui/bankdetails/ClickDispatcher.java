/*
 * Maps one listener class onto click handlers of several screens. The integer kind picks which
 * static handler runs, and the stored listener object is cast to that handler's class. Each caller
 * must pair a kind with an object of the matching class; a mismatch fails with ClassCastException
 * only when the click happens.
 */
package com.beldevio.android.appexe.apphavells.app.ui.bankdetails;

import android.view.View;

import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.AnnouncementListDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.ZoomImageDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.PayTmActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.VoucherCartActivity;
import com.beldevio.android.appexe.apphavells.main.ui.sampark.DistributionBillingActivity;

// Routes a click to the handler selected by kind
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * The handled kinds are 0, 1, 3, 4, 5, 6 and 8; with any other value a click does nothing.
     */
    public final int kind;
    /**
     * Typed as View.OnCreateContextMenuListener so that both activities and dialogs fit. Each case
     * casts it to its own class.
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
            case 8:
                DistributionBillingActivity.onCreateDateRangeClick((DistributionBillingActivity) listener, view);
                break;
        }
    }
}
