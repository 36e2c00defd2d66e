/*
 * Loads an accumulation summary list for a type and month from the dashboard helper. The list is
 * handed back through the summaryList holder's element.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel

import com.beldevio.android.appexe.apphavells.p1.data.database.helper.DashboardDBHelperImpl
import kotlin.jvm.internal.Ref

suspend fun getAccumulationSummaryList(summaryList: Ref.ObjectRef<List<*>>, dashboardDBHelper: DashboardDBHelperImpl, sType: String, byMonth: String) {

    summaryList.element = dashboardDBHelper.getAccumulationSummaryList(sType, byMonth)

}
