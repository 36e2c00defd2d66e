/*
 * Fetches a sales-division summary list from the dashboard helper. It returns the list by writing
 * it into a reference holder that the caller owns, not as a return value.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel

import com.beldevio.android.appexe.apphavells.p1.data.database.helper.DashboardDBHelperImpl
import kotlin.jvm.internal.Ref

/**
 * The four filter strings pass to the helper unchanged and in the same order. The caller should
 * read summaryList.element only after this suspend call resumes.
 */
suspend fun getAccumulateSalesDivisionSummaryList(summaryList: Ref.ObjectRef<List<*>>, dashboardDBHelper: DashboardDBHelperImpl,
                                                  sType: String, byMonth: String, schemePromoCode: String, division: String
) {

    summaryList.element = dashboardDBHelper.getAccumulationSalesDivisionSummary(sType, byMonth, schemePromoCode, division)

}
