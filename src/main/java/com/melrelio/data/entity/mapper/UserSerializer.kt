/*
 * Rebuilds a SignedInUserModel from a SerializedUserEntity and works in this reverse direction
 * only. Timestamps are turned into date-times with toLocalDateTime. verifiedAt is the one optional
 * timestamp and stays null when it is absent. All other fields are copied as they are, including
 * the avatar value, which goes straight into the AvatarModel constructor.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.SerializedUserEntity
import com.melrelio.domain.ReverseMapper
import com.melrelio.domain.model.AvatarModel
import com.melrelio.domain.model.SignedInUserModel
import com.melrelio.domain.model.UserModel

class UserSerializer : ReverseMapper<SignedInUserModel, SerializedUserEntity> {

    /**
     * Names are always wrapped in Names.Available from the two stored fields, so this path never
     * produces Names.Missing, unlike the entity mappers. The month rank is read from the field
     * currentMonthLeaderboarRank, spelled as it stands.
     */
    override fun mapReverse(from: SerializedUserEntity): SignedInUserModel =
        SignedInUserModel(
            accessToken = from.accessToken,
            accessTokenExpiresAt = from.accessTokenExpiresAt.toLocalDateTime(),
            refreshToken = from.refreshToken,
            refreshTokenExpiresAt = from.refreshTokenExpiresAt.toLocalDateTime(),
            firebaseToken = from.firebaseToken,
            user =
                UserModel(
                    id = from.id,
                    firestoreId = from.firestoreId,
                    email = from.email,
                    names =
                        UserModel.Names.Available(
                            firstName = from.firstName,
                            lastName = from.lastName,
                        ),
                    coins = from.coins,
                    points = from.points,
                    goals = from.goals,
                    bannedFromChat = from.bannedFromChat,
                    banned = from.banned,
                    role = from.role,
                    verifiedEmailAt = from.verifiedAt?.toLocalDateTime(),
                    avatarMedia = AvatarModel(from.avatarMedia),
                    createdAt = from.createdAt.toLocalDateTime(),
                    updatedAt = from.updatedAt.toLocalDateTime(),
                    allTimeLeaderboardRank = from.allTimeLeaderboardRank,
                    currentWeekLeaderboardRank = from.currentWeekLeaderboardRank,
                    currentMonthLeaderboardRank = from.currentMonthLeaderboarRank,
                    extraLives = from.extraLives,
                    fans = from.fans,
                ),
        )
}
