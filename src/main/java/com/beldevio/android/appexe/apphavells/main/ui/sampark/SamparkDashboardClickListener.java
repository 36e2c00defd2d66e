/*
 * Forwards a click on a dashboard view, unchanged, to one of seven static handlers on
 * SamparkDashboardActivity, chosen by the selector fixed at construction.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark;

import android.view.View;

public final class SamparkDashboardClickListener
        implements View.OnClickListener {

    // Chooses which click handler of the activity this listener calls.
    public final int selector;
    public final SamparkDashboardActivity activity;

    public SamparkDashboardClickListener(SamparkDashboardActivity activity,
                                         int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 5 map in order to distributor summary, bank details, accumulate, redeem,
        // accumulation summary and redemption summary. Selector 6 and any value outside 0 to 5 go
        // to onSamparkSalesClick.
        switch (selector) {
            case 0:
                SamparkDashboardActivity.onDistributorSummaryClick(activity, view);
                break;
            case 1:
                SamparkDashboardActivity.onBankDetailsClick(activity, view);
                break;
            case 2:
                SamparkDashboardActivity.onAccumulateClick(activity, view);
                break;
            case 3:
                SamparkDashboardActivity.onRedeemClick(activity, view);
                break;
            case 4:
                SamparkDashboardActivity.onAccumulationSummaryClick(activity, view);
                break;
            case 5:
                SamparkDashboardActivity.onRedemptionSummaryClick(activity, view);
                break;
            default:
                SamparkDashboardActivity.onSamparkSalesClick(activity, view);
                break;
        }
    }
}
