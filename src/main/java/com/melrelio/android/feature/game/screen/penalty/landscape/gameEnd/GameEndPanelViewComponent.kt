package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd

import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

/**
 * By-calls are relative, so out followed by in restores the scale. Rotation adds up to -180
 * degrees per pair.
 */
internal val hexagonAnimationOut: ((ViewPropertyAnimator) -> Unit) = {
    it.setDuration(500L)
    it.rotationYBy(-90F)
    it.scaleXBy(-0.2F)
    it.scaleYBy(-0.2F)
    it.interpolator = AccelerateInterpolator()
}

/**
 * Decelerates into the final pose, mirroring the accelerating exit.
 */
internal val hexagonAnimationIn: ((ViewPropertyAnimator) -> Unit) = {
    it.setDuration(500L)
    it.rotationYBy(-90F)
    it.scaleXBy(0.2F)
    it.scaleYBy(0.2F)
    it.interpolator = DecelerateInterpolator()
}
