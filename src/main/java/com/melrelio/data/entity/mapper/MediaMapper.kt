/*
 * Builds the domain media response by handing the media body to MediaBodyMapper and the fields to
 * MediaFieldsMapper. The url passes through unchanged.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.MediaResponseEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.MediaResponseModel

class MediaMapper(
    private val mediaBodyMapper: MediaBodyMapper,
    private val mediaFieldsMapper: MediaFieldsMapper
) : Mapper<MediaResponseEntity, MediaResponseModel> {

    override fun map(from: MediaResponseEntity) = MediaResponseModel(
        media = mediaBodyMapper.map(from.media),
        url = from.url,
        fields = mediaFieldsMapper.map(from.fields)
    )

}
