/*
 * Value pairing a scheme code with its balance and a total balance.
 */
package com.beldevio.android.appexe.apphavells.p1.models

data class SelectSchemeData(
    val schemeCode: String, val schemeBalance: Double, val totalBalance: Double,
)
