/*
 * Fetches redemption points for the month using the fixed type code "RED". The holder is a
 * DoubleRef, so the helper's result is stored as a primitive Double.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel

import com.beldevio.android.appexe.apphavells.p1.data.database.helper.DashboardDBHelperImpl
import kotlin.jvm.internal.Ref

suspend fun getRedeemptionPoints(points: Ref.DoubleRef, dashboardDBHelper: DashboardDBHelperImpl, currentMonth: String) {
    points.element = dashboardDBHelper.getRedeemptionPointsMonthWise("RED", currentMonth)
}
