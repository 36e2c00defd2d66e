/*
 * Click callback receiving the clicked view and its integer position.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
