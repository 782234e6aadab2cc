/*
 * Builds a scouting room model from its entity. It copies the id, timestamps and name directly and
 * passes the cover media and join-game product to their own mappers.
 */
package com.melrelio.data.entity.mapper.game.scouting

import com.melrelio.data.entity.game.scouting.ScoutingRoomItemEntity
import com.melrelio.data.entity.mapper.ImageMediaMapper
import com.melrelio.data.entity.mapper.game.JoinGameProductMapper
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.ScoutingRoomItemModel

class ScoutingRoomItemMapper(
    private val imageMediaMapper: ImageMediaMapper,
    private val joinGameProductMapper: JoinGameProductMapper,
) : Mapper<ScoutingRoomItemEntity, ScoutingRoomItemModel> {

    /**
     * The injected mappers decide how cover media and product are converted, not this method.
     */
    override fun map(from: ScoutingRoomItemEntity): ScoutingRoomItemModel =
        ScoutingRoomItemModel(
            id = from.id,
            createdAt = from.createdAt,
            updatedAt = from.updatedAt,
            name = from.name,
            coverMedia = imageMediaMapper.map(from.coverMedia),
            joinGameProduct = joinGameProductMapper.map(from.joinGameProduct)
        )

}
