/*
 * Render state for the LED web view; raising forceLoad forces a reload.
 */
package com.melrelio.android.feature.game.screen.scouting.led

import com.melrelio.domain.AppError

data class LedViewState(
    val url: LedUrl? = null,
    val isVisible: Boolean = false,
    val error: AppError? = null,
    val forceLoad: Int = 0
)
