/*
 * Maps a join-game product entity to its model, copying id, name and price unchanged.
 */
package com.melrelio.data.entity.mapper.game

import com.melrelio.data.entity.eventDetail.JoinGameProductEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.eventDetail.JoinGameProductModel

/**
 * A product without a description gets an empty one.
 */
class JoinGameProductMapper : Mapper<JoinGameProductEntity, JoinGameProductModel> {
    override fun map(from: JoinGameProductEntity) = JoinGameProductModel(
        id = from.id,
        name = from.name,
        description = from.description.orEmpty(),
        price = from.price,
    )
}
