/*
 * Passes each touch on its view to SeekbarWithIntervals.onSeekbarTouch, whose result says whether
 * the event was consumed.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customviews;

import android.view.MotionEvent;
import android.view.View;

public final class SeekbarTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return SeekbarWithIntervals.onSeekbarTouch(view, motionEvent);
    }
}
