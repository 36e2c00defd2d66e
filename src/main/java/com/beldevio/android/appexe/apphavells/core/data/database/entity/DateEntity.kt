/*
 * Data class pairing a date string with its dcode string.
 */
package com.beldevio.android.appexe.apphavells.core.data.database.entity

data class DateEntity (
        val date: String,
        val dcode: String
    )
