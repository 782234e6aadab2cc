package com.melrelio.android.screen.authentication.userChecker

import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.domain.repository.UserRepository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UserCheckerStateHolder @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    private val userRepository: UserRepository
) : ActionConsumer<UserCheckerAction> {

    private val _state = MutableStateFlow<UserCheckerState>(UserCheckerState.Loading)
    val state: State<UserCheckerState> = State(_state, scope)

    override fun onAction(action: UserCheckerAction) {
        when (action) {
            UserCheckerAction.CheckUser -> {
                _state.value = UserCheckerState.Loading
                // Names are asked for first, then the email's verification.
                scope.launch {
                    _state.value = when {
                        userRepository.isMissingNames() -> UserCheckerState.UserMissingNames
                        !userRepository.isVerified() -> UserCheckerState.UserNotVerified
                        else -> UserCheckerState.Content
                    }
                }
            }
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(scope: CoroutineScope): UserCheckerStateHolder
    }
}
