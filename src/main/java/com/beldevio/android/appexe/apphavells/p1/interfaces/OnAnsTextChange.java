/*
 * Callback receiving an AnswerOption whose text changed, with its position.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

import com.beldevio.android.appexe.apphavells.p1.models.AnswerOption;

public interface OnAnsTextChange {
    void ansTextChange(AnswerOption ans,int ansPosition);
}
