/*
 * Computes item offsets for the event detail list as a plain function value. The comp_videos row
 * gets no margins, and every other row gets itemMargins on the left and right, so a value of 16
 * gives left 16 and right 16. Top and bottom are set to 0 in both branches.
 */
package com.melrelio.android.screen.game.eventDetail

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melrelio.android.R

class ItemDecorationMargins(
    private val itemMargins: Int
) : (Rect, View, RecyclerView, RecyclerView.State) -> Unit {
    override fun invoke(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position leaves outRect unchanged.
        if (position == RecyclerView.NO_POSITION) return
        // Without an adapter the type is null, which falls to the branch with margins.
        val type = parent.adapter?.getItemViewType(position)
        // The videos row spans the full width; every other item gets horizontal margins.
        when (type) {
            R.layout.comp_videos -> outRect.apply {
                top = 0
                bottom = 0
                right = 0
                left = 0
            }
            else -> outRect.apply {
                top = 0
                bottom = 0
                right = itemMargins
                left = itemMargins
            }
        }
    }
}
