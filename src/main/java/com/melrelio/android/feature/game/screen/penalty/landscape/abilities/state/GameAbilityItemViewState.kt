/*
 * An ability item is either Hidden or Content; implementations supply the data fields, and Content
 * derives colors, alpha and activation eligibility from isActive, isEnabled and inProgress.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.melrelio.android.game.R
import com.melrelio.domain.model.game.abilities.GameAbilityType

sealed interface GameAbilityItemViewState {
    object Hidden : GameAbilityItemViewState

    interface Content : GameAbilityItemViewState {
        val id: Long

        @get:StringRes
        val titleRes: Int

        @get:DrawableRes
        val imgRes: Int

        val type: GameAbilityType

        val price: Int

        val isActive: Boolean

        val isEnabled: Boolean

        val inProgress: Boolean

        fun inProgress(inProgress: Boolean): Content

        val iconTint: Int
            /**
             * Grey when disabled or already active, orange only for an enabled, inactive item.
             */
            @ColorRes get() = if (!isEnabled || isActive) R.color.grey else R.color.orange

        val iconBackgroundTint: Int
            /**
             * isActive is checked first, so an active item that is also disabled still gets an
             * orange background.
             */
            @ColorRes get() = when {
                isActive -> R.color.orange
                !isEnabled -> R.color.grey
                else -> R.color.white
            }

        val alpha: Float
            get() = when {
                isActive -> 1.0f
                // Only disabled, inactive items are dimmed to 0.25.
                !isEnabled -> 0.25f
                else -> 1.0f
            }

        /**
         * An enabled, inactive item whose activation is in progress gives false.
         */
        val canActivate: Boolean
            get() = isEnabled && !isActive && !inProgress
    }
}
