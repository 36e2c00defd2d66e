/*
 * Callback receiving an AnswerOption picked from a dropdown, plus its position.
 */
package com.beldevio.android.appexe.apphavells.p1.interfaces;

import com.beldevio.android.appexe.apphavells.p1.models.AnswerOption;

public interface OnAnsDropdownSelected {
    void ansDropdownSelected(AnswerOption ans, int ansPosition);
}
