/*
 * Lets fragments with constructor arguments be created from injected providers. instantiate loads
 * the class by name, returns the provider's fragment when that exact class is a map key, and
 * otherwise uses the default FragmentFactory construction.
 */
package com.melrelio.android.di.annotation.mapKey

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import javax.inject.Provider

/** custom factory that is used to create any fragment with non-empty constructor */

class DaggerFragmentInjectionFactory(
    private val providers: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>
) : FragmentFactory() {
  override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
    val fragmentClass = loadFragmentClass(classLoader, className)
    providers[fragmentClass]?.get()?.let { fragment -> return fragment }
    return super.instantiate(classLoader, className)
  }
}
