/*
 * Loads a sales summary for a type and month from the dashboard helper and hands it back through
 * the summaryList reference, not as a return value.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel

import com.beldevio.android.appexe.apphavells.p1.data.database.helper.DashboardDBHelperImpl
import kotlin.jvm.internal.Ref

internal suspend fun accumulateSalesSummaryList(
    summaryList: Ref.ObjectRef<ArrayList<*>>,
    dashboardDBHelper: DashboardDBHelperImpl,
    sType: String,
    byMonth: String
) {
    // The cast fails at run time if the helper returns anything other than an ArrayList.
    summaryList.element = dashboardDBHelper.getSalesSummaryList(sType, byMonth) as ArrayList<out Any>
}
