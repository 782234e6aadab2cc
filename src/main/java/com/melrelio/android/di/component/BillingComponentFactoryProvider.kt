/*
 * Each get() returns a new billing component factory bound to the given component's
 * applicationComponent.
 */
package com.melrelio.android.di.component

import javax.inject.Provider

class BillingComponentFactoryProvider(
    private val component: DaggerApplicationComponent
) : Provider<Any> {

    override fun get(): Any = DaggerApplicationComponent.BillingComponentFactory(
        component.applicationComponent
    )
}
