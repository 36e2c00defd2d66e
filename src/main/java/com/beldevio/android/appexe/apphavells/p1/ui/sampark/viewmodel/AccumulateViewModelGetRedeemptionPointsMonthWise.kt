/*
 * Runs the same "RED" month-wise redemption query as getRedeemptionPoints. It stores the result in
 * an untyped ObjectRef, so the Double arrives boxed.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel

import com.beldevio.android.appexe.apphavells.p1.data.database.helper.DashboardDBHelperImpl
import kotlin.jvm.internal.Ref

suspend fun getRedeemptionPointsMonthWise(points: Ref.ObjectRef<Any>, dashboardDBHelper: DashboardDBHelperImpl, byMonth: String) {

    points.element = dashboardDBHelper.getRedeemptionPointsMonthWise("RED", byMonth)

}
