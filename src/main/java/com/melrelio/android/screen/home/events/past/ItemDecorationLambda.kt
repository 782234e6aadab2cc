/*
 * Supplies RecyclerView item offsets as a four-argument function, giving every item side and
 * bottom margins of itemMargins.
 */
package com.melrelio.android.screen.home.events.past

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemDecorationLambda (private val itemMargins: Int): Function4<Rect, View, RecyclerView, RecyclerView.State, Unit> {

    override fun invoke(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        when (parent.getChildAdapterPosition(view)) {

            // Only the first item also gets a top margin, so neighbouring items are separated by a
            // single margin rather than two.
            0 -> outRect.set(itemMargins, itemMargins, itemMargins, itemMargins)

            else -> outRect.set(itemMargins, 0, itemMargins, itemMargins)
        }
    }
}
