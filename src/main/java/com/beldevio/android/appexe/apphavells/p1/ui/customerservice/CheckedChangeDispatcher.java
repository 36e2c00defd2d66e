/*
 * One listener class serves three screens. The int fixed at construction picks which static
 * handler receives the radio group and checked id, and the stored Object is cast to that screen's
 * type.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customerservice;

import android.widget.RadioGroup;

import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity;
import com.beldevio.android.appexe.apphavells.main.ui.sampark.AccumulateActivity;

// Forwards a radio group change to the screen selected by caseIndex.
public final class CheckedChangeDispatcher implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 routes to ServiceStatusFragment, 1 to LoginActivity, and any other value to
     * AccumulateActivity.
     */
    public final int caseIndex;
    /**
     * Must be an instance of the screen that caseIndex selects, or the cast throws
     * ClassCastException on the first checked change.
     */
    public final Object target;

    public CheckedChangeDispatcher(int caseIndex, Object obj) {
        this.caseIndex = caseIndex;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (this.caseIndex) {
            case 0:
                ServiceStatusFragment.handleRadioGroupChecked((ServiceStatusFragment) this.target, radioGroup, checkedId);
                break;
            case 1:
                LoginActivity.handleLanguageChecked((LoginActivity) this.target, radioGroup, checkedId);
                break;
            // Any value other than 0 or 1, for example 2 or -1, lands here.
            default:
                AccumulateActivity.handleRadioButtonChecked((AccumulateActivity) this.target, radioGroup, checkedId);
                break;
        }
    }
}
