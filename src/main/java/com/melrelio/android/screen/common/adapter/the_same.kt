package com.melrelio.android.screen.common.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * All three DiffUtil checks are delegated to the old item, so each TheSame type defines its own
 * identity and equality.
 */
val theSameDiffer: DiffUtil.ItemCallback<TheSame> = object : DiffUtil.ItemCallback<TheSame>() {

    override fun areItemsTheSame(oldItem: TheSame, newItem: TheSame): Boolean = oldItem.isItemTheSame(newItem)
    override fun areContentsTheSame(oldItem: TheSame, newItem: TheSame): Boolean = oldItem.isContentTheSame(newItem)
    override fun getChangePayload(oldItem: TheSame, newItem: TheSame) = oldItem.getChangePayload(newItem)
}
