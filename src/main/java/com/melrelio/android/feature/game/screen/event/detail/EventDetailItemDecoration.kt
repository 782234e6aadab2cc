/*
 * Gives each event detail row its offsets: side margins on ordinary rows, none on video rows, and
 * no vertical spacing.
 */
package com.melrelio.android.feature.game.screen.event.detail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrelio.android.R

class EventDetailItemDecoration(private val itemMargins: Int) : (Rect, View, RecyclerView, RecyclerView.State) -> Unit {

    override fun invoke(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)
        // Rows being removed or not yet laid out report NO_POSITION; their rect is left as passed
        // in.
        if (itemPosition != RecyclerView.NO_POSITION) {
            // Video rows span the full width; every other row gets side margins.
            when (parent.adapter?.getItemViewType(itemPosition)) {
                R.layout.comp_videos -> {
                    outRect.set(0, 0, 0, 0)
                }
                else -> {
                    outRect.set(itemMargins, 0, itemMargins, 0)
                }
            }
        }
    }
}
