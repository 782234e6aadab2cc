/*
 * Converts between UserEntity, the flat stored record, and SignedInUserModel, which pairs session
 * tokens with a nested UserModel profile. map reads each column into either the token fields or
 * the profile, folding the two name columns into one Names value, and mapReverse flattens the
 * model back into a single entity. The two directions are not exact inverses: mapReverse fixes the
 * entity id and keeps only the avatar's public URL.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.UserEntity
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.AvatarModel
import com.melrelio.domain.model.SignedInUserModel
import com.melrelio.domain.model.UserModel

/**
 * Both directions come through the Serializer interface, with UserEntity as the stored side and
 * SignedInUserModel as the domain side.
 */
class UserDbMapper : Serializer<UserEntity, SignedInUserModel> {

    /**
     * Tokens and their expiry times are copied unchanged, while columns such as userId, verifiedAt
     * and the three leaderboard ranks are renamed into the matching UserModel fields.
     */
    override fun map(from: UserEntity) =
        SignedInUserModel(
            accessToken = from.accessToken,
            accessTokenExpiresAt = from.accessTokenExpiresAt,
            refreshToken = from.refreshToken,
            refreshTokenExpiresAt = from.refreshTokenExpiresAt,
            firebaseToken = from.firebaseToken,
            user =
                UserModel(
                    id = from.userId,
                    firestoreId = from.firestoreId,
                    email = from.email,
                    names =
                        when {
                            // Names are Available only when both columns are present, so a row
                            // with firstName "Ana" and a null lastName yields Missing and the
                            // single stored name is not shown.
                            from.firstName != null && from.lastName != null ->
                                UserModel.Names.Available(firstName = from.firstName, lastName = from.lastName)
                            else -> UserModel.Names.Missing
                        },
                    coins = from.coins,
                    points = from.points,
                    goals = from.goals,
                    banned = from.banned,
                    bannedFromChat = from.bannedFromChat,
                    role = from.role,
                    verifiedEmailAt = from.verifiedAt,
                    avatarMedia = AvatarModel(from.avatarMedia),
                    createdAt = from.createdAt,
                    updatedAt = from.updatedAt,
                    allTimeLeaderboardRank = from.allTimeLeaderboardRank,
                    currentWeekLeaderboardRank = from.currentWeekLeaderboardRank,
                    currentMonthLeaderboardRank = from.currentMonthLeaderboardRank,
                    extraLives = from.extraLives,
                    fans = from.fans,
                ),
        )

    /**
     * The entity id is always 0L whatever the model holds. The avatar is stored only as its
     * publicUrl, and map later passes that one value back to the AvatarModel constructor.
     */
    override fun mapReverse(from: SignedInUserModel) =
        UserEntity(
            id = 0L,
            accessToken = from.accessToken,
            accessTokenExpiresAt = from.accessTokenExpiresAt,
            refreshToken = from.refreshToken,
            refreshTokenExpiresAt = from.refreshTokenExpiresAt,
            firebaseToken = from.firebaseToken,
            userId = from.user.id,
            firestoreId = from.user.firestoreId,
            email = from.user.email,
            firstName = from.user.namesOptional?.firstName,
            lastName = from.user.namesOptional?.lastName,
            coins = from.user.coins,
            points = from.user.points,
            goals = from.user.goals,
            bannedFromChat = from.user.bannedFromChat,
            banned = from.user.banned,
            role = from.user.role,
            verifiedAt = from.user.verifiedEmailAt,
            avatarMedia = from.user.avatarMedia.publicUrl,
            createdAt = from.user.createdAt,
            updatedAt = from.user.updatedAt,
            allTimeLeaderboardRank = from.user.allTimeLeaderboardRank,
            currentWeekLeaderboardRank = from.user.currentWeekLeaderboardRank,
            currentMonthLeaderboardRank = from.user.currentMonthLeaderboardRank,
            extraLives = from.user.extraLives,
            fans = from.user.fans,
        )
}
