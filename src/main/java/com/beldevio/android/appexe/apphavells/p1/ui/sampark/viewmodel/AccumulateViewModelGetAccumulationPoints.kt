/*
 * Reads accumulation points for the given month from the dashboard helper's month-wise query. It
 * always uses the fixed type code "ACC" and stores the result in points.element.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel

import com.beldevio.android.appexe.apphavells.p1.data.database.helper.DashboardDBHelperImpl
import kotlin.jvm.internal.Ref

suspend fun getAccumulationPoints(points: Ref.ObjectRef<Any>, dashboardDBHelper: DashboardDBHelperImpl, currentMonth: String) {

    points.element = dashboardDBHelper.getAccumulationPointsMonthWise("ACC", currentMonth)

}
