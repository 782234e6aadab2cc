/*
 * Copies the single serverAddress field of a stream entity into the domain model.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.StreamEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.StreamModel

class StreamModelMapper : Mapper<StreamEntity, StreamModel> {

    override fun map(from: StreamEntity) = StreamModel(
        serverAddress = from.serverAddress
    )

}
