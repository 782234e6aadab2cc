/*
 * Fades a coins label out while lifting it by one and a half times its height over one second,
 * then removes it from the landscape root.
 */
package com.melrelio.android.screen.game.penalty.landscape.overlay

import android.view.View
import android.view.animation.AccelerateInterpolator
import com.melrelio.android.databinding.CompPenaltyLandscapeBinding

class CoinsOverlay(
    private val binding: CompPenaltyLandscapeBinding,

) {

    fun animateHideCoins(textView: View) {
        // A measuredHeight of 40 px gives a target translationY of -60 px; before measure the
        // height is 0, so the label only fades.
        textView
            .animate()
            .alpha(0f)
            .translationY(-textView.measuredHeight.toFloat() * 1.5f)
            .setInterpolator(AccelerateInterpolator())
            .setDuration(1000)
            .withEndAction {
                binding.root.removeView(textView)
            }
            .start()
    }
}
