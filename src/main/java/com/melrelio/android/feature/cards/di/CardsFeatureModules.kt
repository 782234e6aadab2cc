package com.melrelio.android.feature.cards.di

import androidx.fragment.app.Fragment
import dagger.Module
import javax.inject.Provider
import javax.inject.Scope

/**
 * The types that CardsFeatureComponent names. Its graph is wired by hand in
 * DaggerCardsFeatureComponent, so the modules carry no bindings of their own.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FeatureScope

@Module
object ApiModule

@Module
object DataModel

@Module
object DomainModel

@Module
object ViewModule

@Module
object ViewStateMappersModule

object FragmentFactoryModule {
    /**
     * The feature's fragments by class; CardsFeatureImpl hands them to the app's fragment factory.
     */
    interface Component {
        fun fragmentsProviders(): Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>
    }
}

object FragmentViewModelFactoryModule {
    interface Component
}
