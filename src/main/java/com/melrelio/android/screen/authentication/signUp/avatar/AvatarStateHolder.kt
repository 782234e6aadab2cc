/*
 * Keeps the avatar chosen during sign-up and the status of its upload in one state flow. Each
 * action sent to onAction sets the avatar, starts an upload, loads the signed-in user's avatar or
 * clears the upload status, and every step writes a new copy of AvatarState. Uploads and loading
 * run as coroutines in the scope given to the factory.
 */
package com.melrelio.android.screen.authentication.signUp.avatar

import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.view.avatar.Avatar
import com.melrelio.android.shared.AvatarUploader
import com.melrelio.android.shared.RequestStatus
import com.melrelio.domain.Either
import com.melrelio.domain.model.AvatarUpdateSource
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.logger.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class AvatarStateHolder @AssistedInject constructor(
    @Assisted private val scope: CoroutineScope,
    private val avatarUploader: AvatarUploader,
    private val userRepository: UserRepository
) : ActionConsumer<AvatarAction>  {

    private val _state = MutableStateFlow(AvatarState())
    /**
     * Read-only view of _state handed to observers, and every change is made by copying
     * _state.value.
     */
    val state: State<AvatarState> = State(_state, scope)

    /**
     * Chooses the starting avatar: a fixed resource icon when nobody is signed in, otherwise the
     * public URL of the stored user's avatar media.
     */
    private suspend fun loadCurrentUserAvatar() {
        if (!userRepository.isSignedIn()) {
            _state.value = _state.value.copy(avatar = Avatar.ResourcesSource(1L))
            return
        }
        // The snapshot is taken before requireUser suspends, so the copy below builds on the state
        // as it was at this moment.
        val currentState = _state.value
        val remoteAvatarUrl = userRepository.requireUser().user.avatarMedia.publicUrl

        _state.value = currentState.copy(avatar = Avatar.RemoteSource(remoteAvatarUrl))
    }

    private fun uploadAvatar(avatar: Avatar) {
        // A RemoteSource is never sent, and the status goes straight to Success with no request.
        if (avatar is Avatar.RemoteSource) {
            _state.value = _state.value.copy(uploadAvatarRequestStatus = RequestStatus.Success(Unit))
            return
        }

        // Progress is set synchronously before the coroutine starts, so observers see it at once.
        _state.value = _state.value.copy(uploadAvatarRequestStatus = RequestStatus.Progress)

        scope.launch {
            Logger.instance.d("creating upload request for avatar: $avatar", null)
            val source = when (avatar) {
                is Avatar.LocalSource -> AvatarUpdateSource.FromFile(avatar.fileInfo)
                is Avatar.ResourcesSource -> AvatarUpdateSource.FromResources(avatar.iconId)
                is Avatar.RemoteSource -> error("You can't upload a remote source avatar")
            }
            // An Error result becomes Fail carrying its error, and a Value becomes Success. Either
            // status stays until ConsumeResponse.
            when (val result = avatarUploader.userRepository.updateUserAvatar(source)) {
                is Either.Error -> _state.value = _state.value.copy(uploadAvatarRequestStatus = RequestStatus.Fail(result.error))
                is Either.Value -> _state.value = _state.value.copy(uploadAvatarRequestStatus = RequestStatus.Success(Unit))
            }
        }
    }

    override fun onAction(action: AvatarAction) {
        when (action) {
            is AvatarAction.UpdateAvatar -> {
                // The avatar is stored before any upload, so it is kept in state even when the
                // upload later fails.
                action.avatar.let { avatar ->
                    _state.value = _state.value.copy(avatar = avatar)
                    if (action.uploadToServer) uploadAvatar(avatar)
                }
            }

            // Throws if no avatar has been set yet, because uploadAvatar needs a non-null avatar.
            AvatarAction.UploadAvatar -> uploadAvatar(requireNotNull(_state.value.avatar))
            AvatarAction.LoadCurrentUserAvatar -> scope.launch { loadCurrentUserAvatar() }
            // Returns the status to None, and until this action the last Success or Fail stays in
            // state.
            AvatarAction.ConsumeResponse -> _state.value = _state.value.copy(uploadAvatarRequestStatus = RequestStatus.None)
        }
    }
    /**
     * Dagger builds the holder with a scope the caller supplies, and the other dependencies come
     * from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(scope: CoroutineScope): AvatarStateHolder
    }
}
