package com.beldevio.android.appexe.apphavells.p1;

import android.widget.TextView;

import java.util.ArrayList;

/**
 * State of the older pin entry for a scheme, kept in step by {@link CustomAdapter}: the scheme,
 * the pins entered and the label counting them. Entering and sending pins is done by
 * main.ui.sampark.AccumulateActivity.
 */
public class Eplus {
    public static TextView PinCount;
    public static String Scheme_Name1;
    public static ArrayList<Model> myList = new ArrayList<>();
}
