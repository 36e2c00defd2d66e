/*
 * Observes LiveData that emits lists and passes each list to one of three display methods on
 * AccumulationSalesRedemptionSummary. Selector 0 shows redemption, 1 shows accumulation, and any
 * other value shows sales. The source must emit an ArrayList, or the cast throws
 * ClassCastException.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class AccumulationSummaryObserver
        implements Observer {

    // Chooses which list handler of the summary screen gets the value.
    public final int selector;
    public final AccumulationSalesRedemptionSummary summary;

    public AccumulationSummaryObserver(AccumulationSalesRedemptionSummary summary,
                                       int selector) {
        this.selector = selector;
        this.summary = summary;
    }

    @Override
    public final void onChanged(Object list) {
        switch (selector) {
            case 0:
                AccumulationSalesRedemptionSummary.showRedemptionList(
                        summary, (ArrayList) list);
                break;
            case 1:
                AccumulationSalesRedemptionSummary.showAccumulationList(
                        summary, (ArrayList) list);
                break;
            default:
                AccumulationSalesRedemptionSummary.showSalesList(
                        summary, (ArrayList) list);
                break;
        }
    }
}
