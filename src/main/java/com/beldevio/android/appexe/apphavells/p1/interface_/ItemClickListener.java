/*
 * Callback for a click or long click on a view at a given position.
 */
package com.beldevio.android.appexe.apphavells.p1.interface_;

import android.view.View;

public interface ItemClickListener {
    void onClick(View view, int position);
    void onLongClick(View view, int position);
}
