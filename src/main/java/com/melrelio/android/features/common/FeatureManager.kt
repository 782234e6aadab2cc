/*
 * Finds the implementation of a feature interface with ServiceLoader on the first request and
 * initializes it with the application component. The instance is cached, keyed by that interface,
 * so later requests return it without calling init again.
 */
package com.melrelio.android.features.common

import com.melrelio.android.di.component.ApplicationComponentContract
import java.util.HashMap
import java.util.ServiceLoader
import kotlin.reflect.KClass

object FeatureManager {

    /**
     * This is a plain HashMap, so access is unsynchronized. Only successfully loaded features are
     * stored in it.
     */
    private val initializedFeatures = HashMap<KClass<out DynamicFeature>, DynamicFeature>()

    fun <T : DynamicFeature> getFeature(
        featureClass: KClass<T>,
        appComponent: ApplicationComponentContract
    ): T? = initializedFeatures.getOrElse(featureClass) {
            // The interface's own class loader is used, and only the first provider found is
            // taken. When there is none, null comes back and nothing is cached, so the next call
            // searches again.
            ServiceLoader
                .load(featureClass.java, featureClass.java.classLoader)
                .firstOrNull()
                ?.also { feature ->
                    feature.init(appComponent)
                    initializedFeatures[featureClass] = feature
                }
        } as T?

}
