/*
 * Reads the month's sales points for the fixed type "ACC" and writes them as a Double into the
 * points reference.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel

import com.beldevio.android.appexe.apphavells.p1.data.database.helper.DashboardDBHelperImpl
import kotlin.jvm.internal.Ref

internal suspend fun accumulateSalesPoints(
    points: Ref.DoubleRef,
    dashboardDBHelper: DashboardDBHelperImpl,
    currentMonth: String
) {
    // Going through Number accepts any numeric result, so an Int 250 becomes 250.0.
    points.element = (dashboardDBHelper.getSalesPointsMonthWise("ACC", currentMonth) as Number).toDouble()
}
