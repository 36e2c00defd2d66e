/*
 * No-argument callback that only signals that some data has changed.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

public interface OnDataChanges {
    void onDataChanges();
}
