/*
 * Describes a playable video by where its source comes from, while every variant shares the same
 * loop, time offset, clipping and game status fields.
 */
package com.melrelio.domain.model

import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.GameStatus
import java.time.Duration

/**
 * Sealed, so a when over these subtypes can be exhaustive without an else branch.
 */
sealed class VideoModel {
    abstract val isLoop: Boolean
    abstract val timeOffset: Duration
    abstract val clippable: Boolean
    abstract val gameStatus: GameStatus

    data class DynamicVideo(
        override val isLoop: Boolean,
        override val timeOffset: Duration,
        override val clippable: Boolean,
        override val gameStatus: GameStatus,
        val dynamicVideoKey: DynamicVideoKey,
    ) : VideoModel()

    data class StaticVideo(
        override val isLoop: Boolean,
        override val timeOffset: Duration,
        override val clippable: Boolean,
        override val gameStatus: GameStatus,
        val videoUrl: String
    ) : VideoModel()

    /**
     * Maps each round number to its own URL; looking up a round absent from the map yields null.
     */
    data class MultipleStaticVideos(
        override val isLoop: Boolean,
        override val timeOffset: Duration,
        override val clippable: Boolean,
        override val gameStatus: GameStatus,
        val videoUrls: Map<GameRound.RoundNumber, String>
    ) : VideoModel()
}
