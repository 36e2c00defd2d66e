/*
 * Loads the pins matching a mobile number and scheme name from the accumulate helper. The list is
 * delivered through the caller's reference holder.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel

import com.beldevio.android.appexe.apphavells.p1.data.database.helper.AccumulateDBHelperImpl
import kotlin.jvm.internal.Ref

suspend fun getPinList(list: Ref.ObjectRef<List<*>>, accumulateDBHelper: AccumulateDBHelperImpl, mobileNo: String, schemeName: String) {

    list.element = accumulateDBHelper.getPinList(mobileNo, schemeName)

}
