/*
 * Shows a brief coin-loss indicator when the integer balance rendered into this component goes
 * down. On such a drop, the text view is made visible with "-", a white coin icon and the amount
 * lost. It then fades out while sliding up over one second, and ends hidden with its alpha and
 * offset reset. The animation is started only once the view has been laid out, because the slide
 * distance depends on its measured height.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.overlay

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView

import androidx.core.text.toSpanned
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding

import com.melrelio.android.R
import com.melrelio.android.extensions.drawable
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class CoinsOverlayViewComponent(
    componentOwner: ComponentOwner,
    private val coinsOverlay: TextView
) : UiComponent<Int>(componentOwner) {

    /**
     * The binding simply exposes the TextView passed in as its root, so this component has no
     * inflated layout of its own.
     */
    override val binding: ViewBinding = ViewBinding { coinsOverlay }

    private fun animateHideCoins(view: View) {
        view.animate()
            .alpha(0f)
            .translationY(-view.measuredHeight * 1.5f).apply {
                interpolator = AccelerateInterpolator()
                duration = 1000
                // Resetting alpha and translation after hiding lets the next drop start from the
                // resting position.
                withEndAction {
                    view.visibility = View.GONE
                    view.alpha = 1f
                    view.translationY = 0f
                }
            }.start()
    }

    override fun onRender(viewState: Int, previousViewState: Int?) {
        val balance = viewState
        // A missing previous state counts as 0, so the first render shows nothing unless the
        // balance is negative.
        val previousCoins = previousViewState ?: 0
        if (previousCoins > balance) {
            coinsOverlay.isVisible = true
            val spanBuilder = SpannableStringBuilder()
                .append('-')
            val coinDrawable =
                coinsOverlay.context.drawable(
                    R.drawable.ic_livecoin,
                    R.color.white,
                    com.melrelio.android.game.R.dimen.coins_overlay_coin_size
                )
            // The single space is only a placeholder that the ImageSpan draws over with the coin
            // icon, aligned to the text baseline.
            spanBuilder.append(" ", ImageSpan(coinDrawable, DynamicDrawableSpan.ALIGN_BASELINE), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // For example, going from 150 to 120 shows "-", the coin, then "30".
            spanBuilder.append((previousCoins - balance).toString())
            coinsOverlay.text = spanBuilder.toSpanned()
            // measuredHeight is only meaningful after layout, so an unmeasured view defers the
            // animation to doOnLayout.
            if (ViewCompat.isLaidOut(coinsOverlay) && !coinsOverlay.isLayoutRequested) {
                animateHideCoins(coinsOverlay)
            } else {
                coinsOverlay.doOnLayout {
                    animateHideCoins(it)
                }
            }
        }
    }
}
