/*
 * Exposes walkthrough content to the UI by returning the untyped LiveData from a fresh
 * WalkThroughApiHelper on each call, so observers receive plain Object values.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.walkthrough.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.WalkThroughApiHelper;

public final class WalkThroughViewModel extends ViewModel {
    private final Application context;

    public WalkThroughViewModel(Application context) {
        this.context = context;
    }

    public final LiveData getWalkThrough() {
        return new WalkThroughApiHelper().getWalkThrough();
    }
}
