/*
 * Exposes notification operations to the UI by forwarding each call, together with the Application
 * given at construction, to a new NotificationApiHelper. The three getters return the helper's
 * LiveData unchanged for the caller to observe. The status update returns nothing, so its outcome
 * is not visible through this class.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.notifications.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.NotificationApiHelper;

public final class NotificationViewModel extends ViewModel {
    /**
     * An Application context rather than an activity: it lives as long as the process, so a
     * ViewModel that outlives a screen can keep it.
     */
    private final Application context;

    public NotificationViewModel(Application application) {
        super();
        this.context = application;
    }

    public final LiveData<com.beldevio.android.appexe.apphavells.p1.models.DataModel.FlashMessageResponseModel> getFlashMessages(String str) {
        return new NotificationApiHelper().getFlashMessages(this.context, str);
    }

    public final LiveData<com.beldevio.android.appexe.apphavells.p1.models.DataModel.NotificationCountResponseModel> getNotificationCount(String str, String str2) {
        return new NotificationApiHelper().getNotificationCount(this.context, str, str2);
    }

    public final LiveData<com.beldevio.android.appexe.apphavells.p1.models.DataModel.NotificationResponseModel> getNotifications(String str, String str2, int i) {
        return new NotificationApiHelper().getNotifications(this.context, str, str2, i);
    }

    public final void updateNotificationsStatus(String str, String str2) {
        new NotificationApiHelper().updateNotificationsStatus(this.context, str, str2);
    }
}
