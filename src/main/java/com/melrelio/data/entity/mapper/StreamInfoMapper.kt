/*
 * Copies the single host field of a stream info entity into the domain model.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.StreamInfoEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.StreamInfoModel

class StreamInfoMapper : Mapper<StreamInfoEntity, StreamInfoModel> {

    override fun map(from: StreamInfoEntity) = StreamInfoModel(
        host = from.host
    )

}
