package com.melrelio.android.features.common

import com.melrelio.android.di.component.ApplicationComponent

/**
 * The dynamic features that the fragment factory asks for fragments it doesn't bind itself.
 */
object FeaturesModule {

    fun provideGameFeatureRetriever(component: ApplicationComponent): () -> DynamicFeature =
        GameFeatureRetriever(component)

    fun provideCardsFeatureRetriever(component: ApplicationComponent): () -> DynamicFeature =
        CardsFeatureRetriever(component)
}
