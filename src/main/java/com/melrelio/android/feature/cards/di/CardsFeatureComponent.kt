/*
 * Declares the cards feature's Dagger graph on top of the application component contract and five
 * modules; its inherited interfaces must supply the fragmentsProviders map read by
 * CardsFeatureImpl.
 */
package com.melrelio.android.feature.cards.di

import com.melrelio.android.di.component.ApplicationComponentContract

import dagger.Component

@FeatureScope
@Component(
    dependencies = [ApplicationComponentContract::class],
    modules = [
        ApiModule::class,
        DataModel::class,
        DomainModel::class,
        ViewModule::class,
        ViewStateMappersModule::class,
    ],
)
abstract class CardsFeatureComponent : FragmentFactoryModule.Component, FragmentViewModelFactoryModule.Component
