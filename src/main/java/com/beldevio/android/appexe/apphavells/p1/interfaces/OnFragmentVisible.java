/*
 * Callback receiving the name string of a fragment that became selected.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

public interface OnFragmentVisible {
    void onFragmentSelect(String fragName);
}
