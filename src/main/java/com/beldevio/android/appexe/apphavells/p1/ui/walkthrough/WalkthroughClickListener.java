/*
 * One click listener type serves two walkthrough buttons, choosing a handler by the index given at
 * construction and passing the activity and clicked view to that static handler on
 * WalkthroughActivity.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.walkthrough;

import android.view.View;

public final class WalkthroughClickListener implements View.OnClickListener {
    public final int handlerIndex;
    public final WalkthroughActivity activity;

    public WalkthroughClickListener(WalkthroughActivity activity, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.handlerIndex) {
            case 0:
                WalkthroughActivity.handleNextClick(this.activity, v);
                break;
            // Any index other than 0 goes to the skip handler.
            default:
                WalkthroughActivity.handleSkipClick(this.activity, v);
                break;
        }
    }
}
