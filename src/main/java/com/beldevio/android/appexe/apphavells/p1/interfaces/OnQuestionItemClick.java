/*
 * Callback receiving a clicked QuestionData together with its integer position.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

import com.beldevio.android.appexe.apphavells.p1.models.QuestionData;

public interface OnQuestionItemClick {
    void questionClick(QuestionData question, int position);
}
