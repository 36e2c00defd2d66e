/*
 * Data class holding a pin number, two mobile numbers, scheme name, date and SMS text, all as
 * strings.
 */
package com.beldevio.android.appexe.apphavells.core.data.database.entity

data class AccumulateEntity(
    val pinNo: String,
    val retailerMobileNo: String,
    val elecMobileNo: String,
    val schemeName: String,
    val date: String,
    val sms: String
)
