/*
 * Holds the coin count and any pending API error, defaulting to 0 and null.
 */
package com.melrelio.android.screen.home.events.coins

import com.melrelio.domain.AppError

data class CoinsViewState(
    val coins: Int = 0,
    val apiError: AppError? = null,
)
