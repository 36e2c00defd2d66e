/*
 * Serializable value holding a scheme's name, code and balance.
 */
package com.beldevio.android.appexe.apphavells.core.data.database.entity

import java.io.Serializable

data class Scheme (
    val schemePromName: String,
    val schemePromCode: String,
    val balance: Double
):Serializable
{
    // String form is the name alone.
    override fun toString() = schemePromName
}
