/*
 * Deletes one pin entity by handing it straight to the accumulate database helper inside a
 * suspending call.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel

import com.beldevio.android.appexe.apphavells.core.data.database.entity.AccumulateEntity
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.AccumulateDBHelperImpl

suspend fun deletePin(accumulateDBHelper: AccumulateDBHelperImpl, pin: AccumulateEntity) {

    accumulateDBHelper.deletePin(pin)
}
