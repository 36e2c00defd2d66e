/*
 * No-argument callback that only signals that a quantity has changed.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

public interface OnQuantityChange {
    void OnQuantityChange();
}
