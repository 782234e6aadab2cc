/*
 * Every dynamic feature implements this contract. FeatureManager calls init with the application
 * component once, when it first loads the feature. Callers can then ask the feature for fragment
 * providers by fragment class.
 */
package com.melrelio.android.features.common

import androidx.fragment.app.Fragment
import com.melrelio.android.di.component.ApplicationComponentContract
import javax.inject.Provider

interface DynamicFeature {

    fun init(appComponent: ApplicationComponentContract)

    fun getFragmentProvider(fragmentClass: Class<out Fragment>): Provider<Fragment>?

}
