package com.beldevio.android.appexe.apphavells.p1;

import android.widget.TextView;

/**
 * State of the older retailer pin entry, kept in step by {@link CustomAdapter1}: the scheme and
 * the label counting the pins. Entering and sending pins is done by
 * main.ui.sampark.AccumulateActivity.
 */
public class Ret_Acc {
    public static TextView TotalPins;
    public static String Scheme_Name;
}
