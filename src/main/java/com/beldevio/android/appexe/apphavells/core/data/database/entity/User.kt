/*
 * Value holding a mobile number with a nullable password and password date.
 */
package com.beldevio.android.appexe.apphavells.core.data.database.entity

data class User (
    val mobileNo: String,
    val password: String?,
    val passwordDate: String?
)
