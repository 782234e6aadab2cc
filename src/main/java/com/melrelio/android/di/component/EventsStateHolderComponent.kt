/*
 * Declares a Dagger subcomponent whose factory binds the given coroutine scope so its graph can
 * inject it.
 */
package com.melrelio.android.di.component

import dagger.BindsInstance
import dagger.Subcomponent

import kotlinx.coroutines.CoroutineScope

@Subcomponent
interface EventsStateHolderComponent {
  @Subcomponent.Factory
  interface Factory {
    fun create(@BindsInstance scope: CoroutineScope): EventsStateHolderComponent
  }
}
