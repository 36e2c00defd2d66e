/*
 * Loads help details for a user. On each call, the stored Application and the user code go to a
 * new HelpApiHelper, and the LiveData it returns is passed back to the caller.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.help.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.HelpApiHelper;

import app.util.NetworkUtils;

public final class HelpViewModel extends ViewModel {

    private final Application context;

    public HelpViewModel(Application application) {
        NetworkUtils.checkNotNullParameter("context", application);
        this.context = application;
    }

    /**
     * Each call creates its own helper, and no result is kept in this view model between calls.
     */
    public final LiveData<com.beldevio.android.appexe.apphavells.p1.models.DataModel.HelpResponseModel> getHelpDetails(String userCode) {
        NetworkUtils.checkNotNullParameter("userCode", userCode);
        return new HelpApiHelper().getHelpDetails(this.context, userCode);
    }
}
