/*
 * Forwards a list of accumulate entities to the database helper's insertPinList so that they are
 * stored; nothing comes back to the caller.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel

import com.beldevio.android.appexe.apphavells.core.data.database.entity.AccumulateEntity
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.AccumulateDBHelperImpl

internal suspend fun accumulateInsertPinList(
    accumulateDBHelper: AccumulateDBHelperImpl,
    pinList: ArrayList<AccumulateEntity>
) {

    // The list is passed as given, with no copy or filtering.
    accumulateDBHelper.insertPinList(pinList)
}
