/*
 * Turns profile menu actions into state updates and ad-consent or sign-out side effects. The
 * assisted factory supplies the coroutine scope, and the repository and ads manager are injected.
 * Results go into a private MutableStateFlow exposed through State.
 */
package com.melrelio.android.screen.home.profile.menu

import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.android.shared.ads.AdsManager
import com.melrelio.android.shared.ads.ConsentResult
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.logger.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ProfileMenuStateHolder @AssistedInject constructor(
    @Assisted val scope: CoroutineScope,
    val userRepository: UserRepository,
    val adsManager: AdsManager
) : ActionConsumer<ProfileMenuAction> {

    @AssistedFactory
    interface Factory {
        fun create(scope: CoroutineScope): ProfileMenuStateHolder
    }

    private val _state = MutableStateFlow(ProfileMenuState())
    val state: State<ProfileMenuState> = State(_state, scope)

    override fun onAction(action: ProfileMenuAction) {
        // Each action runs in its own coroutine, so several actions can be in flight at once and
        // finish in any order.
        scope.launch {
            when (action) {
                ProfileMenuAction.Init -> initialize()
                ProfileMenuAction.SignOut -> signOut()
                ProfileMenuAction.ConsumeError -> _state.value = _state.value.copy(error = null)
                ProfileMenuAction.ClearConsent -> adsManager.clearUserConsent()
            }
        }
    }

    private suspend fun initialize() {
        // The snapshot is taken before the suspend call, so the write below puts this snapshot's
        // values back over any field changed while waiting.
        val currentState = _state.value
        val consentResult = adsManager.hasUserGrantedConsent()
        _state.value = currentState.copy(
            showChangeAdsConsent = consentResult is ConsentResult.Granted
        )
    }

    private suspend fun signOut() {
        // Ad consent is cleared before the repository sign-out runs.
        adsManager.clearUserConsent()
        var result: Either<AppError, Unit> = Either.Value(Unit)
        if (result !is Either.Error) {
            userRepository.signOut()
            result = Either.Value(Unit)
        }
        // An Error stays in state for the UI until ConsumeError clears it; a Value is only logged.
        when (result) {
            is Either.Error -> _state.value = _state.value.copy(error = result.error)
            is Either.Value -> Logger.instance.d("SignOut Success")
        }
    }
}
