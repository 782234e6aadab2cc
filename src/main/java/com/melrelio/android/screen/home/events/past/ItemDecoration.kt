/*
 * Builds the spacing rule for event list cards and wraps it as a RecyclerView decoration sized
 * from a dimension resource.
 */
package com.melrelio.android.screen.home.events.past

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import com.melrelio.android.R
import com.melrelio.android.screen.common.adapter.itemDecoration

fun createItemDecoration(
    itemMargins: Int,
): (outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) -> Unit {
    return { outRect, view, parent, _ ->
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = itemMargins
            outRect.right = itemMargins
            outRect.bottom = itemMargins
            outRect.left = itemMargins
        } else {
            outRect.top = 0
            outRect.right = itemMargins
            outRect.bottom = itemMargins
            outRect.left = itemMargins
        }
    }
}

/**
 * The spacing of the event lists' cards.
 */
fun Context.createItemDecoration(): RecyclerView.ItemDecoration =
    itemDecoration(createItemDecoration(resources.getDimensionPixelSize(R.dimen.event_list_item_margin)))
