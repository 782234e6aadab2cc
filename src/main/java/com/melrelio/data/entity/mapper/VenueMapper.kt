/*
 * Turns a VenueEntity into a VenueModel. It copies the identifying and text fields directly and
 * hands the nested stream info to the injected StreamInfoMapper.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.VenueEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.VenueModel

class VenueMapper(private val streamInfoMapper: StreamInfoMapper) : Mapper<VenueEntity, VenueModel> {

    override fun map(from: VenueEntity) =
        VenueModel(
            id = from.id,
            name = from.name,
            description = from.description,
            code = from.code,
            streamInfo = streamInfoMapper.map(from.streamInfo),
        )
}
