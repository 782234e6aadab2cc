/*
 * Uploads an avatar file through the media data source; only after a successful upload does it set
 * `avatarMediaId` to the new media id, while an upload error is returned unchanged.
 */
package com.melrelio.data.repository

import com.melrelio.domain.Either
import com.melrelio.domain.model.AvatarUpdateSource

internal suspend fun UserRepositoryImpl.updateAvatarFromFile(
    fileSource: AvatarUpdateSource.FromFile,
) = when (val either = mediaDataSource.uploadNewAvatar(fileSource.fileInfo)) {
    is Either.Error -> either
    is Either.Value -> {
        val mediaModel = either.value
        updateUserAttributes {
            attributesMap["avatarMediaId"] = mediaModel.media.id
        }
    }
}
