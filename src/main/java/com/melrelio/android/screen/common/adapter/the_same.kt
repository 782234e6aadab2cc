package com.melrelio.android.screen.common.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * All three DiffUtil checks are delegated to the old item, so each TheSame type defines its own
 * identity and equality; the items must be TheSame.
 */
fun <T : Any> theSameDiffer(): DiffUtil.ItemCallback<T> = object : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = (oldItem as TheSame).isItemTheSame(newItem)
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = (oldItem as TheSame).isContentTheSame(newItem)
    override fun getChangePayload(oldItem: T, newItem: T) = (oldItem as TheSame).getChangePayload(newItem)
}
