/*
 * Turns the repository's user stream into screen state: each result is mapped to content through
 * UserInfoStateMapper and folded into a MutableStateFlow, which is exposed as State. Collection
 * starts in the constructor on the supplied scope and lasts as long as that scope does. Failures
 * from either the repository or the mapper only set error, and successes only set user. The
 * ClearError action is the one way to reset error.
 */
package com.melrelio.android.screen.home.profile.user_info

import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.SignedInUserModel
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.repository.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

class UserInfoStateHolder(
    private val scope: CoroutineScope,
    private val userRepository: UserRepository,
    private val userMapper: UserInfoStateMapper,
) : ActionConsumer<UserInfoAction> {

    private val _state = MutableStateFlow(UserInfoViewState())
    val state: State<UserInfoViewState> = State(this, _state, scope)

    init {
        scope.launch {
            userRepository.getUserFlow()
                // Errors pass through; values are reduced to the signed-in user, dropping null ones
                .transform<Either<AppError, SignedInUserModel?>, Either<AppError, UserModel>> { either ->
                    when (either) {
                        is Either.Error -> emit(either)
                        is Either.Value -> either.value?.user?.let { emit(Either.Value(it)) }
                    }
                }
                .map<Either<AppError, UserModel>, Either<AppError, UserInfoViewState.Content>> { either ->
                    when (either) {
                        is Either.Error -> either
                        is Either.Value -> userMapper.map(either.value)
                    }
                }
                .collect { either ->
                    when (either) {
                        is Either.Error -> {
                            // copy keeps the current user, so a failed update leaves the last
                            // shown content in place alongside the error.
                            _state.value = _state.value.copy(error = either.error)
                        }

                        is Either.Value -> {
                            // New content replaces user but leaves any earlier error set until
                            // ClearError arrives.
                            _state.value = _state.value.copy(user = either.value)
                        }
                    }
                }
        }
    }

    override fun onAction(action: UserInfoAction) {
        // Each action runs in its own coroutine on the holder's scope, so the state change lands
        // after onAction returns, not during the call.
        scope.launch {
            when (action) {
                UserInfoAction.ClearError -> {
                    _state.value = _state.value.copy(error = null)
                }
            }
        }
    }

    interface Factory {
        fun create(scope: CoroutineScope): UserInfoStateHolder
    }
}
