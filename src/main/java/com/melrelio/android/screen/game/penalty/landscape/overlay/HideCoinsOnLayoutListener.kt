/*
 * One-shot layout listener that starts the coins hide animation after the observed view's first
 * layout, when the label's measured height is known.
 */
package com.melrelio.android.screen.game.penalty.landscape.overlay

import android.view.View
import android.widget.TextView

class HideCoinsOnLayoutListener(private val overlay: CoinsOverlay, private val textView: TextView): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first keeps later layout passes from restarting the animation.
        view.removeOnLayoutChangeListener(this)
        overlay.animateHideCoins(textView)
    }
}
