/*
 * Creates fragments by class, trying three sources in turn: the injected provider map, then each
 * dynamic feature in set order, then the framework's reflective default.
 */
package com.melrelio.android.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.melrelio.android.features.common.DynamicFeature
import javax.inject.Provider

class DaggerFragmentFactory(
    private val providers: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<out Fragment>>,
    private val dynamicFeatures: Set<@JvmSuppressWildcards () -> DynamicFeature>
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)

        // The sequence is lazy, so feature factories are invoked only until one supplies a
        // non-null fragment. A provider that returns null falls through to the next source.
        return providers[fragmentClass]?.get() ?: dynamicFeatures
            .asSequence()
            .mapNotNull { it().getFragmentProvider(fragmentClass) }
            .mapNotNull { it.get() }
            .firstOrNull()
            ?: super.instantiate(classLoader, className)
    }
}
