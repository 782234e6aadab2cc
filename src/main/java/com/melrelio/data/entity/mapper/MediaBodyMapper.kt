/*
 * Copies each field of a media body entity unchanged into the domain model. MediaMapper uses it
 * for the media part of a media response.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.MediaBodyEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.MediaBodyModel

class MediaBodyMapper : Mapper<MediaBodyEntity, MediaBodyModel> {
    override fun map(from: MediaBodyEntity) = MediaBodyModel(
        id = from.id,
        mimeType = from.mimeType,
        type = from.type,
        publicKey = from.publicKey,
        createdAt = from.createdAt,
        updatedAt = from.updatedAt
    )
}
