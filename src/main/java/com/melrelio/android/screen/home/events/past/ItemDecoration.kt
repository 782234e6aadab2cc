package com.melrelio.android.screen.home.events.past

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

fun createItemDecoration(
    itemMargins: Int,
): (outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) -> Unit {
    // Only the first item gets a top margin, so a margin of 8 leaves an 8 gap between items, not
    // 16.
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
