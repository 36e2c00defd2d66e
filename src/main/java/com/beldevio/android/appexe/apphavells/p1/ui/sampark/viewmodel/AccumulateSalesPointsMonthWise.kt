/*
 * Runs the same "ACC" month-wise sales points query and stores the raw result unconverted in the
 * points reference.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel

import com.beldevio.android.appexe.apphavells.p1.data.database.helper.DashboardDBHelperImpl
import kotlin.jvm.internal.Ref

internal suspend fun accumulateSalesPointsMonthWise(
    points: Ref.ObjectRef<Any>,
    dashboardDBHelper: DashboardDBHelperImpl,
    byMonth: String
) {
    // The caller must cast the stored value itself.
    points.element = dashboardDBHelper.getSalesPointsMonthWise("ACC", byMonth)
}
