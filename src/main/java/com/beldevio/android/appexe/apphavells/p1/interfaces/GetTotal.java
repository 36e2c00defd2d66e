/*
 * Callback receiving total amount, point value and formatted value as strings.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

public interface GetTotal {
    void GetTotal(String TotalAmt,String PointValue,String FormattedValue);
}
