/*
 * Builds the domain signed-in user by copying the access and refresh tokens, their expiry times
 * and the Firebase token. The nested user is handed to UserMapper.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.SignedInUserEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.SignedInUserModel

class SignedInUserMapper(
    private val userMapper: UserMapper
) : Mapper<SignedInUserEntity, SignedInUserModel> {

    override fun map(from: SignedInUserEntity) = SignedInUserModel(
        accessToken = from.accessToken,
        accessTokenExpiresAt = from.accessTokenExpiresAt,
        refreshToken = from.refreshToken,
        refreshTokenExpiresAt = from.refreshTokenExpiresAt,
        firebaseToken = from.firebaseToken,
        user = userMapper.map(from.user)
    )

}
