package com.melrelio.android.feature.game.di

import androidx.fragment.app.Fragment
import javax.inject.Provider

abstract class GameFeatureComponent {
    
    abstract val mapOfClassAndFragmentProvider: Map<Class<out Fragment?>, @JvmSuppressWildcards Provider<Fragment?>>
}
