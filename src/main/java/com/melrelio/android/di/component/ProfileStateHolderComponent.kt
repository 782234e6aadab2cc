/*
 * Declares a Dagger subcomponent whose factory binds the supplied coroutine scope as an injectable
 * instance within it.
 */
package com.melrelio.android.di.component

import dagger.BindsInstance
import dagger.Subcomponent

import kotlinx.coroutines.CoroutineScope

@Subcomponent
interface ProfileStateHolderComponent {
  @Subcomponent.Factory
  interface Factory {
    fun create(@BindsInstance scope: CoroutineScope): ProfileStateHolderComponent
  }
}
