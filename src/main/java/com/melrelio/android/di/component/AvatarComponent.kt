/*
 * Declares a Dagger subcomponent whose factory takes a fragment and an avatar action consumer and
 * binds both instances for injection within it.
 */
package com.melrelio.android.di.component

import androidx.fragment.app.Fragment

import com.melrelio.android.screen.authentication.signUp.avatar.AvatarAction
import com.melrelio.android.screen.common.ActionConsumer

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent
interface AvatarComponent {
  @Subcomponent.Factory
  interface Factory {
    fun create(
      @BindsInstance fragment: Fragment,
      @BindsInstance actionConsumer: ActionConsumer<AvatarAction>
    ): AvatarComponent
  }
}
