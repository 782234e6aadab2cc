/*
 * Declares a component exposing fragment Providers keyed by fragment class, plus a method that
 * injects dependencies into GameFeatureActivity.
 */
package com.melrelio.android.feature.game.di

import androidx.fragment.app.Fragment
import com.melrelio.android.feature.game.screen.GameFeatureActivity
import javax.inject.Provider

abstract class GameFeatureComponent {
    
    abstract val mapOfClassAndFragmentProvider: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>

    abstract fun inject(activity: GameFeatureActivity)
}
