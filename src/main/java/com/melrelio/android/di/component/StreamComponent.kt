/*
 * Declares a Dagger subcomponent whose factory binds a stream id string for injection within it.
 */
package com.melrelio.android.di.component

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface StreamComponent {
  @Subcomponent.Factory
  interface Factory {
    fun create(@BindsInstance streamId: String): StreamComponent
  }
}
