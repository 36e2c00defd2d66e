/*
 * Callback receiving an AnswerOption picked by radio button, plus its position.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

import com.beldevio.android.appexe.apphavells.p1.models.AnswerOption;

public interface OnAnsRadioChecked {
    void ansRadioChecked(AnswerOption ans,int ansPosition);
}
