/*
 * Replaces the default add animation with a staggered slide down: each added row starts one
 * row-height above its slot and moves to zero after a delay that grows with its position.
 */
package com.melrelio.android.feature.game.screen.penalty.rounds

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.melrelio.android.extensions.animate

class SlideInDownAnimator(
    private val itemAnimationDuration: Long = 500,
    private val itemAnimationDelay: (Int) -> Long = { index -> index * 50L }
) : DefaultItemAnimator() {
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // Ends any animation still running on this holder before the offset is set, so it cannot
        // overwrite the start position.
        endAnimation(holder)

        holder.itemView.translationY = -holder.itemView.height.toFloat()

        holder.itemView.animate() { animator ->
            with(animator) {
                // With the default delay, the row at layout position 3 waits 3 * 50 = 150 before
                // moving.
                startDelay = itemAnimationDelay.invoke(holder.layoutPosition)
                translationY(0f)
                duration = itemAnimationDuration
                setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        // On cancel, the view is put back in its slot.
                        holder.itemView.translationY = 0f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        dispatchAddFinished(holder)
                    }
                })
            }
        }
        return true
    }
}
