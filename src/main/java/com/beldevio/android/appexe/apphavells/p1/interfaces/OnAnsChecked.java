/*
 * Callback receiving a checked AnswerOption together with its integer position.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

import com.beldevio.android.appexe.apphavells.p1.models.AnswerOption;

public interface OnAnsChecked {
    void ansChecked(AnswerOption ans,int ansPosition);
}
