/*
 * Callback receiving a single integer position, through a method named getPosition.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

public interface OnItemClick {
    void getPosition(int position);

}
