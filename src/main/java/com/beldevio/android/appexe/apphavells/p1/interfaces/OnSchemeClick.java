/*
 * Callback receiving the integer position of a clicked scheme entry.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

public interface OnSchemeClick {
    void onSchemeClick(int position);
}
