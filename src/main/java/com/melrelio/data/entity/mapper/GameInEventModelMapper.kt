package com.melrelio.data.entity.mapper

import com.google.firebase.Timestamp
import com.melrelio.data.entity.firestore.CoordinatesEntity
import com.melrelio.data.entity.firestore.CurrentGameEntity
import com.melrelio.data.entity.firestore.SkillGameInfoEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.GameModel
import com.melrelio.domain.model.GameRound
import com.melrelio.domain.model.GameStatus
import com.melrelio.domain.model.SkillGameRadiusCoordinatesModel
import com.melrelio.domain.model.generateRounds
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

import java.time.Duration
import java.time.LocalDateTime

/**
 * Builds a GameModel from the current game document, but only for the event the caller asks for.
 */
class GameInEventModelMapper(
    private val coordinatesMapper: Serializer<CoordinatesEntity, NormalizedCoordinates?>,
    private val skillGameCoordinatesMapper: Mapper<SkillGameInfoEntity, SkillGameRadiusCoordinatesModel?>,
) :
    Mapper<CurrentGameEntity, (Long) -> GameModel?> {

    /**
     * eventId is required before the comparison, so a document without it throws even when it
     * belongs to another event. Other missing required fields throw IllegalArgumentException only
     * when the event matches.
     */
    override fun map(from: CurrentGameEntity) =
        { eventId: Long ->
            val gameEventId = requireNotNull(from.eventId) { "eventId must be specified" }.toLong()
            if (eventId != gameEventId) {
                // A document for a different event is not an error; callers get null.
                null
            } else {
                GameModel(
                    id = requireNotNull(from.gameId) { "gameId must be specified" }.toLong(),
                    eventId = gameEventId,
                    joinGameFee = requireNotNull(from.joinGameFee) { "joinGameFee must be specified" }.toInt(),
                    activePlayersCount = requireNotNull(from.activePlayerCount) { "activePlayerCount must be specified" }.toInt(),
                    totalPlayerCount = requireNotNull(from.totalPlayerCount) { "totalPlayerCount must be specified" }.toInt(),
                    gameStartedAt = requireNotNull(from.gameStartedAt?.toLocalDateTime()) { "gameStartedAt must be specified" },
                    gameEndsAt = requireNotNull(from.gameEndsAt?.toLocalDateTime()) { "gameEndsAt must be specified" },
                    gameFailedReason = from.gameFailedReason,
                    gameNumber = requireNotNull(from.gameNumber) { "gameNumber must be specified" }.toInt(),
                    roundNumber = requireNotNull(from.roundNumber) { "roundNumber must be specified" }
                        .let { GameRound.RoundNumber.get(it.toInt()) },
                    machineTargetCoordinates = from.machineTargetCoordinates?.let {
                        // The coordinates mapper may itself return null, so a present entity can
                        // still leave the target unset.
                        coordinatesMapper.map(it)
                    },
                    machineScored = from.machineScored,
                    eliminationRadius = from.resultInfo?.radiusCoordinates?.let {
                        // Only x of the radius coordinates is read as the elimination radius. It
                        // must be present whenever radiusCoordinates exists.
                        NormalizedValue(requireNotNull(it.x) { "resultInfo.x must be defined." }.toDouble())
                    },
                    skillGameRadiusCoordinates = from.skillGameInfoEntity?.let(skillGameCoordinatesMapper::map),
                    status = requireNotNull(from.state) { "state must be specified" },
                    stateDuration = requireNotNull(from.stateDuration) { "stateDuration must be specified" }
                        .toLong().let(Duration::ofMillis),
                    stateEndsAt = mapStateEndsAt(from.state, from.stateEndsAt),
                    rounds = from.roundRewards.generateRounds(),
                )
            }
        }

    // The first and third game states must carry an end time.
    private fun mapStateEndsAt(status: GameStatus?, timestamp: Timestamp?): LocalDateTime? =
        when (status?.ordinal) {
            // A null state falls through to the else branch here. The status argument above is
            // evaluated earlier and has already thrown by then.
            0, 2 -> {
                requireNotNull(timestamp?.toLocalDateTime()) {
                    "stateEndsAt must be specified"
                }
            }

            else -> timestamp?.toLocalDateTime()
        }
}
