/*
 * Derives a stream holding only the submit state from an AvatarStateHolder's state. It starts
 * collecting eagerly in the given scope and begins with the holder's current submit state, so it
 * has a value before the first emission.
 */
package com.melrelio.android.screen.authentication.signUp.avatar

import com.melrelio.android.screen.authentication.signUp.submit.SubmitState
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.toState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AvatarSubmitStateEmitter @AssistedInject constructor(
    @Assisted avatarStateHolder: AvatarStateHolder,
    @Assisted scope: CoroutineScope
) {
    /**
     * SharingStarted.Eagerly starts the upstream collection at construction time. It keeps
     * collecting until the scope is cancelled, whether or not anything is observing.
     */
    val state: State<SubmitState> = avatarStateHolder.state
        .map { it.submitState }
        .stateIn(scope, SharingStarted.Eagerly, avatarStateHolder.state.value.submitState)
        .toState(scope, AvatarSubmitStateEmitter::class.java.simpleName)

    @AssistedFactory
    interface Factory {
        fun create(avatarStateHolder: AvatarStateHolder, scope: CoroutineScope): AvatarSubmitStateEmitter
    }
}
