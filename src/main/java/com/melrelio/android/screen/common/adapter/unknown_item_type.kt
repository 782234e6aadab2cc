package com.melrelio.android.screen.common.adapter

/**
 * For the else branch of an adapter's when over its view types or items.
 */
fun throwUnknownItemType(itemType: Any?): Nothing =
    throw IllegalArgumentException("Unknown item type: $itemType")
