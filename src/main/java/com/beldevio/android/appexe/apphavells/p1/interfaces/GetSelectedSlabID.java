/*
 * Callback receiving a single slab ID string from its caller.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

public interface GetSelectedSlabID {
    void GetSelectedSlabID(String SlabID);
}
