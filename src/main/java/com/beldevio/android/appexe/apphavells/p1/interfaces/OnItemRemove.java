/*
 * Callback receiving the SKU string of an item to remove.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

public interface OnItemRemove {
    void OnitemRemove(String sku);
}
