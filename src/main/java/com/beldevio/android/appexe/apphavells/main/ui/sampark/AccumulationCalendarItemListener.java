/*
 * Forwards an AdapterView item click, with its view, position and row id unchanged, to one of two
 * month-selection handlers on AccumulationCalenderActivity chosen by the selector.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark;

import android.view.View;
import android.widget.AdapterView;

public final class AccumulationCalendarItemListener
        implements AdapterView.OnItemClickListener {

    // Chooses which item handler of the activity this listener calls.
    public final int selector;
    public final AccumulationCalenderActivity activity;

    public AccumulationCalendarItemListener(AccumulationCalenderActivity activity,
                                            int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view,
                                  int pos, long id) {
        // Selector 0 goes to onMonthItemSelected, and any other value goes to
        // onMonthNameItemSelected.
        switch (selector) {
            case 0:
                AccumulationCalenderActivity.onMonthItemSelected(activity, adapterView, view, pos, id);
                break;
            default:
                AccumulationCalenderActivity.onMonthNameItemSelected(activity, adapterView, view, pos, id);
                break;
        }
    }
}
