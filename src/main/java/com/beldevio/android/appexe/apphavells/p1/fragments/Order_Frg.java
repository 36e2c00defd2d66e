package com.beldevio.android.appexe.apphavells.p1.fragments;

/**
 * The order in progress in the older order screens: its number, division and sales office code,
 * set by {@link By_Material} and shown by {@link SubOrder}.
 */
public class Order_Frg {
    public static String ORDER_ID;
    public static String DIV_NAME;
    public static String SF_CODE;
}
