/*
 * Performs the same lookup as getAccumulationPoints, calling the helper's month-wise query with
 * type "ACC". The result is left in the caller's points holder.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel

import com.beldevio.android.appexe.apphavells.p1.data.database.helper.DashboardDBHelperImpl
import kotlin.jvm.internal.Ref

suspend fun getAccumulationPointsMonthWise(points: Ref.ObjectRef<Any>, dashboardDBHelper: DashboardDBHelperImpl, byMonth: String) {

    points.element = dashboardDBHelper.getAccumulationPointsMonthWise("ACC", byMonth)

}
