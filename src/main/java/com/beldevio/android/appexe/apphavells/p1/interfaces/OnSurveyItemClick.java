/*
 * Callback receiving a clicked SurveyData together with its integer position.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

import com.beldevio.android.appexe.apphavells.p1.models.SurveyData;

public interface OnSurveyItemClick {
    void surveyClick(SurveyData survey, int position);
}
