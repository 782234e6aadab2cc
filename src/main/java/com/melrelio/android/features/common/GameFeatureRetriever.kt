/*
 * Resolves the game feature through FeatureManager as a plain function object. A feature with no
 * installed implementation becomes an IllegalStateException. Once a load succeeds, later calls get
 * the cached instance.
 */
package com.melrelio.android.features.common

import com.melrelio.android.di.component.ApplicationComponent
import com.melrelio.android.features.GameFeature

class GameFeatureRetriever(private val applicationComponent: ApplicationComponent) : () -> GameFeature {
    override fun invoke(): GameFeature =
        FeatureManager.getFeature(GameFeature::class, applicationComponent)
            ?: throw IllegalStateException(GameFeature::class.java.simpleName + " feature not installed!")
}
