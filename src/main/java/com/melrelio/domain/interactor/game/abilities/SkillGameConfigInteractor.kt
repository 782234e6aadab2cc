package com.melrelio.domain.interactor.game.abilities

import com.melrelio.domain.model.game.config.SkillGameConfig

/**
 * Makes all calculations from loaded game score,
 * returns [SkillGameConfig] where game abilities are applied.
 */
interface SkillGameConfigInteractor {
    /**
     * Not suspending, so callers get a value immediately, even outside coroutines.
     */
    fun config(gameId: Long?): SkillGameConfig
}
