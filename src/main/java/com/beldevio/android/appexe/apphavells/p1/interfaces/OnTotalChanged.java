/*
 * Three setters passing quantity, SKU-count and amount totals as strings.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

public interface OnTotalChanged {
    void setTotalQuan(String quan);

    void setTotalSku(String size);

    void setTotalAmt(String amt);
}
