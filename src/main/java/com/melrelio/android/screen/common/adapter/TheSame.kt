package com.melrelio.android.screen.common.adapter

/**
 * Items compare themselves; the diff callback calls these on the old item with the new one.
 */
interface TheSame {

    fun isContentTheSame(other: Any?): Boolean

    fun isItemTheSame(other: Any?): Boolean

    fun getChangePayload(other: Any?): Any?
}
