/*
 * Callback with no arguments, signalling that a quantity changed.
 */
package com.beldevio.android.appexe.apphavells.p1.interface_;

public interface OnQtyChanged {
    void onQtyChanged();
}
