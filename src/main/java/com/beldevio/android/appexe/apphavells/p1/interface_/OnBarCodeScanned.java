/*
 * Callback that receives the text read from a scanned bar code.
 */
package com.beldevio.android.appexe.apphavells.p1.interface_;

public interface OnBarCodeScanned {
    void onBarCodeScanned(String text);
}
