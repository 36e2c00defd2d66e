/*
 * Data class pairing an order number with its codes string.
 */
package com.beldevio.android.appexe.apphavells.core.data.database.entity

data class OrderEntity(
    val codes: String,
    val orderno: String
)
