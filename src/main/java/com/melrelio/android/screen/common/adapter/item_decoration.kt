package com.melrelio.android.screen.common.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * An item decoration that sets each item's offsets through the given lambda.
 */
fun itemDecoration(
    offsets: (outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) -> Unit
): RecyclerView.ItemDecoration = object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        offsets(outRect, view, parent, state)
    }
}
