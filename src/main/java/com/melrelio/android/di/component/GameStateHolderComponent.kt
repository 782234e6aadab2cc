/*
 * Declares a Dagger subcomponent whose factory receives a coroutine scope and makes it injectable
 * inside the subcomponent.
 */
package com.melrelio.android.di.component

import dagger.BindsInstance
import dagger.Subcomponent

import kotlinx.coroutines.CoroutineScope

@Subcomponent
interface GameStateHolderComponent {
  @Subcomponent.Factory
  interface Factory {
    fun create(@BindsInstance scope: CoroutineScope): GameStateHolderComponent
  }
}
