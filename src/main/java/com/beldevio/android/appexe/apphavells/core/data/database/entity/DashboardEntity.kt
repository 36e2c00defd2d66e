/*
 * Serializable data class for one dashboard row, keyed by pk_AccRedID; n_Count defaults to 0,
 * d_Points and d_SalesValue are nullable and default to 0.0, and both sku category names may be
 * null.
 */
package com.beldevio.android.appexe.apphavells.core.data.database.entity

import java.io.Serializable

data class DashboardEntity
    (val pk_AccRedID: String,
     val s_MobileNo: String,
     val s_UserCode: String,
     val s_UserTypeCode: String,
     val s_UserTypeName: String,
     val s_SchemePromCode: String,
     val s_SchemePromName: String,
     val s_skuCategoryName: String?,
     val s_skuSubCategoryName: String?,
     val n_Count: Int = 0,
     val d_Points: Double? = 0.0,
     val d_AccRedDate: String,
     val s_Type: String,
     val d_SalesValue: Double? = 0.0,
     val s_TransType: String
): Serializable
