/*
 * Converts ability rows between the database entity and the domain model in both directions, field
 * by field.
 */
package com.melrelio.data.entity.mapper.game.abilities

import com.melrelio.data.GameAbilityEntity
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.game.abilities.GameAbilityModel

class GameAbilityDbMapper : Serializer<GameAbilityEntity, GameAbilityModel> {
    /**
     * Price goes through toInt on the way to the model.
     */
    override fun map(from: GameAbilityEntity) = GameAbilityModel(from.type, from.id, from.gameId, from.price.toInt())
    override fun mapReverse(from: GameAbilityModel) = GameAbilityEntity(from.id, from.gameId, from.type, from.price)
}
