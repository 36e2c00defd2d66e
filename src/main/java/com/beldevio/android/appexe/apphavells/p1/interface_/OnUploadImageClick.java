/*
 * Callback for an upload image click at a given position.
 */
package com.beldevio.android.appexe.apphavells.p1.interface_;

public interface OnUploadImageClick {
    void onUploadImageClick(int position);
}
