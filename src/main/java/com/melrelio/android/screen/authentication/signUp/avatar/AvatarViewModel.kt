/*
 * Creates one AvatarStateHolder and a submit-state emitter bound to that same instance. Both run
 * in viewModelScope, so their coroutines stop when the view model is cleared.
 */
package com.melrelio.android.screen.authentication.signUp.avatar

import androidx.lifecycle.viewModelScope
import com.melrelio.android.screen.MelreLioViewModel
import javax.inject.Inject

class AvatarViewModel @Inject constructor(
    avatarStateHolderFactory: AvatarStateHolder.Factory,
    avatarSubmitStateEmitterFactory: AvatarSubmitStateEmitter.Factory
) : MelreLioViewModel() {
    val avatarStateHolder = avatarStateHolderFactory.create(viewModelScope)
    val submitStateEmitter = avatarSubmitStateEmitterFactory.create(avatarStateHolder, viewModelScope)
}
