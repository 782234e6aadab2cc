/*
 * Builds a per-game skill configuration by applying each game's active abilities on top of base
 * pulse values from remote config, and serves it synchronously. When an instance is built, it
 * starts collecting the games with active abilities in GlobalScope and turns each game id into a
 * finished config. The config method only reads the latest snapshot of that map. Until the first
 * emission the map is empty, so every lookup returns the default.
 */
package com.melrelio.domain.interactor.game.abilities

import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource
import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.model.game.config.SkillGameConfig
import com.melrelio.tools.RemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

/**
 * The score source is not kept as a field; it is only used to start the shared flow below.
 */
class SkillGameConfigInteractorImpl(
    gameScoreLocalDataSource: GameScoreLocalDataSource,
    private val remoteConfig: RemoteConfig
) : SkillGameConfigInteractor {

    /**
     * These base values are captured once when the instance is built, so later remote config
     * changes do not reach the default.
     */
    private val defaultConfig: SkillGameConfig = SkillGameConfig(
        pulseDurationMin = remoteConfig.gamePulseDuration.min,
        pulseDurationMax = remoteConfig.gamePulseDuration.max,
        pulseSizeMultiplier = remoteConfig.gamePulseSizeMultiplier,
        canShootOutsideGoal = false
    )

    /**
     * With mapLatest, a new map arriving mid-computation cancels the stale one. With Eagerly,
     * collection starts at construction rather than at the first subscriber.
     */
    private val gamesWithConfig: StateFlow<Map<Long, SkillGameConfig>> =
        gameScoreLocalDataSource.userGamesWithActiveAbilities()
            .mapLatest { map ->
                map.mapValues { entry ->
                    var config = defaultConfig
                    // Effect multipliers are read again on each recomputation, unlike the base
                    // values.
                    val abilities = remoteConfig.gameAbilitiesEffects
                    // Abilities fold in sequence and multipliers compound. For example,
                    // pulseDurationMin 1000 with a PRE_PUMP multiplier of 0.8 becomes 800, and a
                    // NITRATE multiplier of 0.5 then makes it 400. A duplicate ability applies its
                    // multiplier again.
                    entry.value.forEach { ability ->
                        config = when (ability) {
                            // PRE_PUMP scales both pulse duration bounds and the pulse size.
                            GameAbilityType.PRE_PUMP -> config.copy(
                                pulseDurationMin = config.pulseDurationMin * abilities.prePumpPulseDurationMultiplier,
                                pulseDurationMax = config.pulseDurationMax * abilities.prePumpPulseDurationMultiplier,
                                pulseSizeMultiplier = config.pulseSizeMultiplier * abilities.prePumpPulseSizeMultiplier
                            )
                            // NITRATE scales only the duration bounds and leaves the pulse size as
                            // it was.
                            GameAbilityType.NITRATE -> config.copy(
                                pulseDurationMin = config.pulseDurationMin * abilities.nitratePulseDurationMultiplier,
                                pulseDurationMax = config.pulseDurationMax * abilities.nitratePulseDurationMultiplier
                            )
                            // Changes no pulse value; only lets the shot land outside the goal.
                            GameAbilityType.CAFFEINE -> config.copy(canShootOutsideGoal = true)
                        }
                    }
                    // A game whose ability list is empty keeps the default config unchanged.
                    config
                }
            }
            .flowOn(Dispatchers.Default)
            .stateIn(GlobalScope, SharingStarted.Eagerly, mapOf())

    override fun config(gameId: Long?): SkillGameConfig {
        // A null id, or a game without active abilities in the current snapshot, gets the default
        // config.
        return gamesWithConfig.value[gameId] ?: defaultConfig
    }
}
