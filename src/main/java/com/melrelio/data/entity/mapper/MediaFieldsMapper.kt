/*
 * Copies the key, bucket, algorithm, credentials, date, policy and signature of a media fields
 * entity unchanged into the domain model. MediaMapper uses it for a response's fields.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.MediaFieldsEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.MediaFieldsModel

class MediaFieldsMapper : Mapper<MediaFieldsEntity, MediaFieldsModel> {
    override fun map(from: MediaFieldsEntity) = MediaFieldsModel(
        key = from.key,
        bucket = from.bucket,
        algorithm = from.algorithm,
        credentials = from.credentials,
        date = from.date,
        policy = from.policy,
        signature = from.signature
    )
}
