/*
 * Builds the chat user view state from the signed-in user, or returns a missing-name error when
 * the user's names are unavailable. The override narrows the interface's error type to
 * AppError.MissingNameError.
 */
package com.melrelio.android.feature.game.screen.chat

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.SignedInUserModel

class SignedInUserMapper: Mapper<SignedInUserModel, Either<AppError, ChatUserViewState>> {
    override fun map(from: SignedInUserModel): Either<AppError.MissingNameError, ChatUserViewState> {
        val user = from.user
        // A missing-name error is passed through unchanged
        return when (val namesRequired = user.namesRequired) {
            is Either.Error -> namesRequired
            is Either.Value -> {
                val names = namesRequired.value
                Either.Value(
                    ChatUserViewState(
                        userId = user.id.toLong(),
                        avatarUrl = from.user.avatarMedia.publicUrl,
                        firstName = names.firstName,
                        lastName = names.lastName
                    )
                )
            }
        }
    }
}
