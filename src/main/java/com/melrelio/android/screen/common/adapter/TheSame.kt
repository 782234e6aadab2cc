package com.melrelio.android.screen.common.adapter

/**
 * Items compare themselves; the diff callback calls these on the old item with the new one. By
 * default an item is the same, in identity and content, only when equal, and gives no payload.
 */
interface TheSame {

    fun isContentTheSame(other: Any): Boolean = this == other

    fun isItemTheSame(other: Any): Boolean = this == other

    fun getChangePayload(other: Any): Any? = null
}
