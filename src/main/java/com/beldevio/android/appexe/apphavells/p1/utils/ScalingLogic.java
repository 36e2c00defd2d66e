/*
 * A two-valued choice, CROP or FIT, with no behavior of its own.
 */
package com.beldevio.android.appexe.apphavells.p1.utils;

public enum ScalingLogic {
    CROP,
    FIT
}
