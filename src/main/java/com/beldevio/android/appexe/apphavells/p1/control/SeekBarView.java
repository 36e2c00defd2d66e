/*
 * A bare View subclass with one code-only constructor and no drawing.
 */
package com.beldevio.android.appexe.apphavells.p1.control;

import android.content.Context;
import android.view.View;

public class SeekBarView extends View {
    public SeekBarView(Context context) {
        super(context);
    }
}
