/*
 * Returns the ability types whose flag in the map is true; a key that matches no GameAbilityType
 * is skipped without any report.
 */
package com.melrelio.data.entity.mapper.game.abilities

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.abilities.GameAbilityType

class GameActiveAbilitiesMapper : Mapper<Map<String, Boolean>, Set<GameAbilityType>> {
    override fun map(from: Map<String, Boolean>): Set<GameAbilityType> {
        return from.mapNotNull { (key, isActive) ->
            GameAbilityType.values().find { it.key == key }
                ?.takeIf { isActive }
        }.toSet()
    }
}
