/*
 * Adapter whose rows all share one view type, the given layout, so that single layout is inflated
 * for every item.
 */
package com.melrelio.android.screen.common.adapter

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil

abstract class SimpleViewComponentAdapter<S : Any> internal constructor(
        @LayoutRes
        private val layoutRes: Int,
        differ: DiffUtil.ItemCallback<S>
) : ViewComponentAdapter<S>(differ) {

    override fun getItemViewType(state: S): Int = layoutRes
}
