/*
 * Bridges items that compare themselves to DiffUtil: every check and payload request is answered
 * by the old item, given the new item.
 */
package com.melrelio.android.screen.common.adapter

import androidx.recyclerview.widget.DiffUtil

class TheSameItemCallback : DiffUtil.ItemCallback<TheSame>() {
    override fun areItemsTheSame(oldItem: TheSame, newItem: TheSame): Boolean = oldItem.isItemTheSame(newItem)
    override fun areContentsTheSame(oldItem: TheSame, newItem: TheSame): Boolean = oldItem.isContentTheSame(newItem)
    override fun getChangePayload(oldItem: TheSame, newItem: TheSame): Any? = oldItem.getChangePayload(newItem)
}
