/*
 * Forwards a view click to one of six year and month handlers on AccumulationCalenderActivity,
 * together with the list captured at construction. The listener stores only the list reference, so
 * a handler sees whatever the caller has put in that list by the time of the click.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark;

import android.view.View;

import java.util.ArrayList;

public final class AccumulationCalendarClickListener
        implements View.OnClickListener {

    // Chooses which click handler of the activity this listener calls.
    public final int selector;
    public final AccumulationCalenderActivity activity;
    public final ArrayList list;

    public AccumulationCalendarClickListener(AccumulationCalenderActivity activity,
                                             ArrayList list,
                                             int selector) {
        this.selector = selector;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void onClick(View view) {
        // Selectors 0 to 4 each map to one case. Selector 5 and any value outside 0 to 4 reach
        // showMonthView.
        switch (selector) {
            case 0:
                AccumulationCalenderActivity.showYearDropdown(activity, list, view);
                break;
            case 1:
                AccumulationCalenderActivity.movePreviousYear(activity, list, view);
                break;
            case 2:
                AccumulationCalenderActivity.showYearView(activity, list, view);
                break;
            case 3:
                AccumulationCalenderActivity.moveToNextYear(activity, list, view);
                break;
            case 4:
                AccumulationCalenderActivity.showYearDropdownFromList(activity, list, view);
                break;
            default:
                AccumulationCalenderActivity.showMonthView(activity, list, view);
                break;
        }
    }
}
