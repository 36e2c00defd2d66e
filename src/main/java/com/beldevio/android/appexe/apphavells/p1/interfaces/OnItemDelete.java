/*
 * Callback receiving the SKU string of an item to delete.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

public interface OnItemDelete {
   void OnItemDelete(String sku);
}
