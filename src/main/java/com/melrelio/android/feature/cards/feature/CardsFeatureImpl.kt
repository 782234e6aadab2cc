/*
 * Entry point registered through AutoService for CardsFeature: init builds the Dagger component
 * into a top-level lateinit variable, and getFragmentProvider then looks fragments up in that
 * component's provider map.
 */
package com.melrelio.android.feature.cards.feature

import androidx.fragment.app.Fragment

import com.google.auto.service.AutoService
import com.melrelio.android.di.component.ApplicationComponentContract
import com.melrelio.android.feature.cards.di.DaggerCardsFeatureComponent
import com.melrelio.android.features.CardsFeature

import javax.inject.Provider

@AutoService(CardsFeature::class)
class CardsFeatureImpl : CardsFeature {
    /**
     * Must run before getFragmentProvider; otherwise reading the lateinit component throws
     * UninitializedPropertyAccessException.
     */
    override fun init(appComponent: ApplicationComponentContract) {
        _cardsFeatureComponent = DaggerCardsFeatureComponent.builder().applicationComponent(appComponent).build()
    }

    override fun getFragmentProvider(fragmentClass: Class<out Fragment>): Provider<Fragment>? {
        // Returns null when no provider is registered for exactly this class.
        return _cardsFeatureComponent.fragmentsProviders()[fragmentClass]
    }
}
