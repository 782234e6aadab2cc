/*
 * Attaches an automatically refreshing RenderScript blur of the parent's content to a ribbon view.
 */
package com.melrelio.android.screen.home.events.items

import android.view.ViewGroup
import androidx.core.view.doOnNextLayout
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

fun blurRibbonOnNextLayout(parent: ViewGroup, ribbon: BlurView) {
    // Setup waits for a layout pass, so the parent has its final size first.
    parent.doOnNextLayout {
        ribbon.setupWith(parent)
            .setBlurAlgorithm(RenderScriptBlur(parent.context))
            .setBlurRadius(25f)
            .setBlurAutoUpdate(true)
    }
}
