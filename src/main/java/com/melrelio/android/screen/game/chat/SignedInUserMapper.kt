/*
 * Turns a signed-in user into the chat's user view state, or passes the missing-name error through
 * unchanged when the user's names are not available.
 */
package com.melrelio.android.screen.game.chat

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.SignedInUserModel
import com.melrelio.domain.model.UserModel

class SignedInUserMapper : Mapper<SignedInUserModel, Either<AppError.MissingNameError, ChatUserViewState>> {

    override fun map(from: SignedInUserModel): Either<AppError.MissingNameError, ChatUserViewState> {
        val user = from.user
        // The Error branch is returned as it is, so no view state is built without names.
        return when (val namesRequired = user.namesRequired) {
            is Either.Error -> namesRequired
            is Either.Value -> {
                val names: UserModel.Names.Available = namesRequired.value
                Either.Value(
                    ChatUserViewState(
                        userId = user.id.toLong(),
                        avatarUrl = from.user.avatarMedia.publicUrl,
                        firstName = names.firstName,
                        lastName = names.lastName,
                    )
                )
            }
        }
    }
}
