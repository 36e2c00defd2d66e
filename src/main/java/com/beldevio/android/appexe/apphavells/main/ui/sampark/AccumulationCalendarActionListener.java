/*
 * Forwards a view click to one of two month-dropdown handlers on AccumulationCalenderActivity,
 * picked by the selector fixed at construction.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark;

import android.view.View;

public final class AccumulationCalendarActionListener
        implements View.OnClickListener {

    // Chooses which click handler of the activity this listener calls.
    public final int selector;
    public final AccumulationCalenderActivity activity;

    public AccumulationCalendarActionListener(AccumulationCalenderActivity activity,
                                              int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 opens the month dropdown, and every other value, including negative ones,
        // goes to the list variant.
        switch (selector) {
            case 0:
                AccumulationCalenderActivity.showMonthDropdown(activity, view);
                break;
            default:
                AccumulationCalenderActivity.showMonthDropdownFromList(activity, view);
                break;
        }
    }
}
