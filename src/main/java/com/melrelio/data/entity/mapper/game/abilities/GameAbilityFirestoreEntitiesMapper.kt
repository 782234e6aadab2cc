/*
 * Turns a Firestore map of ability entries, keyed by type key, into a function that takes a game
 * id and returns domain ability models keyed by type. Each call of that function walks the entries
 * again. Entries whose key matches no GameAbilityType are reported as non-fatal and dropped.
 */
package com.melrelio.data.entity.mapper.game.abilities

import com.melrelio.data.entity.firestore.GameAbilityEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.abilities.GameAbilityModel
import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.tools.reporter.CrashReporter

class GameAbilityFirestoreEntitiesMapper : Mapper<MutableMap<String, GameAbilityEntity>, (gameId: Long) -> Map<GameAbilityType, GameAbilityModel>> {
    override fun map(from: MutableMap<String, GameAbilityEntity>): (gameId: Long) -> Map<GameAbilityType, GameAbilityModel> = { gameId ->
        fun abilityMap(gameId: Long, type: GameAbilityType) = fun(from: GameAbilityEntity): GameAbilityModel {
            // A null id or price throws IllegalArgumentException, which aborts the whole map
            // rather than skipping that one entry.
            return GameAbilityModel(
                    type = type,
                    gameId = gameId,
                    id = (from.id ?: throw IllegalArgumentException("id must be specified")).toLong(),
                    price = (from.price ?: throw IllegalArgumentException("price must be specified")).toInt(),
            )
        }

        from.mapNotNull { (key, value) ->
            val entryType = GameAbilityType.values().find { it.key == key }
            if (entryType == null) {
                CrashReporter.instance.reportNonFatal(Throwable("Received unexpected ability type=$key!"))
                null
            } else abilityMap(gameId = gameId, type = entryType)(value)

        }.associateBy { it.type }
    }
}
