/*
 * Resolves the cards feature through FeatureManager as a plain function object. A feature with no
 * installed implementation becomes an IllegalStateException. Once a load succeeds, later calls get
 * the cached instance.
 */
package com.melrelio.android.features.common

import com.melrelio.android.di.component.ApplicationComponent
import com.melrelio.android.features.CardsFeature

class CardsFeatureRetriever(private val applicationComponent: ApplicationComponent) : () -> CardsFeature {
    override fun invoke(): CardsFeature =
        FeatureManager.getFeature(CardsFeature::class, applicationComponent)
            ?: throw IllegalStateException(CardsFeature::class.java.simpleName + " feature not installed!")
}
