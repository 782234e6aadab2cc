package com.melrelio.android.feature.game.feature

import android.content.Context
import com.melrelio.android.feature.game.di.GameFeatureComponent

/**
 * Set only by GameFeatureImpl.init, and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var _gameFeatureComponent: GameFeatureComponent

/**
 * The game feature's component, for the feature's views and activity.
 */
val Context.gameFeatureComponent: GameFeatureComponent
    get() = _gameFeatureComponent
