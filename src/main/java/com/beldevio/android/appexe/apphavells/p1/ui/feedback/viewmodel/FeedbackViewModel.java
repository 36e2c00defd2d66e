/*
 * Exposes two feedback network calls, loading the categories and saving a feedback entry, and
 * hands each one to a new FeedbackApiHelper together with the stored Application.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.feedback.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.FeedbackApiHelper;

/**
 * ViewModel that expose method to do api calls
 */
public final class FeedbackViewModel extends ViewModel {
    private final Application context;

    /**
     * The constructor takes the Application as an argument, so the default no-argument ViewModel
     * creation cannot build this class and a factory must supply it.
     */
    public FeedbackViewModel(Application context) {
        super();
        this.context = context;
    }

    public final LiveData<com.beldevio.android.appexe.apphavells.p1.models.DataModel.FeedbackCategoryResponseModel> getFeedbackCategory() {
        FeedbackApiHelper apiHelper = new FeedbackApiHelper();
        return apiHelper.getFeedbackCategory(context);
    }

    /**
     * All five strings go to the helper unchanged, and the caller observes the LiveData that the
     * helper returns.
     */
    public final LiveData<com.beldevio.android.appexe.apphavells.p1.models.DataModel.CommonResponseModel> saveFeedback(String userCode, String feedback, String feedbackCateID, String fileAttachment, String fileExtn) {
        FeedbackApiHelper apiHelper = new FeedbackApiHelper();
        return apiHelper.saveFeedback(context, userCode, feedback, feedbackCateID, fileAttachment, fileExtn);
    }

}
