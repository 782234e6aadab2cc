/*
 * Builds a live per-game view of abilities by joining three local streams: the game's ability
 * catalogue, the game score with its active abilities, and the user's coins. Each emission from
 * any of these sources recomputes the whole map, and the ability type keys stay unchanged.
 */
package com.melrelio.domain.interactor.game.abilities

import com.melrelio.domain.dataSource.localDataSource.GameLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource
import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource
import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.model.game.abilities.GameAbilityWithStateModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class DisplayGameAbilitiesInteractorImpl(
    private val gameLocalDataSource: GameLocalDataSource,
    private val gameScoreLocalDataSource: GameScoreLocalDataSource,
    private val userLocalDataSource: UserLocalDataSource,
) : DisplayGameAbilitiesInteractor {
    /**
     * combine emits nothing until each source has emitted at least once, and filterNotNull holds
     * output back until the game exists; a null score marks every ability inactive.
     */
    override fun displayAbilitiesFlow(gameId: Long): Flow<Map<GameAbilityType, GameAbilityWithStateModel>> =
        combine(
            gameLocalDataSource.gameFlow(gameId)
                .filterNotNull()
                .map { it.abilities },
            gameScoreLocalDataSource.gameScoreFlow(gameId),
            userLocalDataSource.coinsFlow(),
        ) { abilities, model, coins ->
            abilities.mapValues { (key, value) ->
                val isActive = model?.activeAbilities?.contains(key) ?: false
                // Equal coins are enough: 50 coins against a price of 50 gives true, while 49
                // coins gives false.
                val canAfford = coins >= value.price
                GameAbilityWithStateModel(value, isActive, canAfford)
            }
        }.flowOn(Dispatchers.Default)
}
