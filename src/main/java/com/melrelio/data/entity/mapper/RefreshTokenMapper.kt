/*
 * Copies the access token, its expiry and the Firebase token from a refresh-token entity into the
 * domain model unchanged.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.RefreshTokenEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.RefreshTokenModel

class RefreshTokenMapper : Mapper<RefreshTokenEntity, RefreshTokenModel> {
    override fun map(from: RefreshTokenEntity) = RefreshTokenModel(
        accessToken = from.accessToken,
        accessTokenExpiresAt = from.accessTokenExpiresAt,
        firebaseToken = from.firebaseToken
    )
}
