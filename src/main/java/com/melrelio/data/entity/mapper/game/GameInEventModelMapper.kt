/*
 * Reads the Firestore current game document for a venue and returns a function of venue code and
 * event id that yields a GameModel, or null for another event. Required fields are checked with
 * requireNotNull, so a missing one throws IllegalArgumentException with the field name.
 * Coordinates, skill game info and abilities are delegated to the injected mappers. The abilities
 * mapper is curried like this class and gets the game id in a second call. mapStateEndsAt adds a
 * state-dependent rule for the end time.
 */
package com.melrelio.data.entity.mapper.game

import com.google.firebase.Timestamp
import com.melrelio.data.entity.firestore.CoordinatesEntity
import com.melrelio.data.entity.firestore.CurrentGameEntity
import com.melrelio.data.entity.firestore.SkillGameInfoEntity
import com.melrelio.data.entity.mapper.game.abilities.GameAbilityFirestoreEntitiesMapper
import com.melrelio.data.entity.mapper.toLocalDateTime
import com.melrelio.domain.Mapper
import com.melrelio.domain.Serializer
import com.melrelio.domain.model.DynamicVideoKey
import com.melrelio.domain.model.SkillGameRadiusCoordinatesModel
import com.melrelio.domain.model.game.GameModel
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.model.game.generateRounds
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue

import java.time.Duration
import java.time.LocalDateTime
import java.util.Locale

/**
 * Builds a GameModel from the current game document of a venue, but only for the event the caller
 * asks for.
 */
class GameInEventModelMapper(
    private val coordinatesMapper: Serializer<CoordinatesEntity, NormalizedCoordinates>,
    private val skillGameCoordinatesMapper: Mapper<SkillGameInfoEntity, SkillGameRadiusCoordinatesModel>,
    private val gameAbilitiesMapper: GameAbilityFirestoreEntitiesMapper,
) :
    Mapper<CurrentGameEntity, (String, Long) -> GameModel?> {

    /**
     * The document's eventId is required even when it would not match. A document without one
     * throws for every caller, not just returns null.
     */
    override fun map(from: CurrentGameEntity) =
        { venueCode: String, eventId: Long ->
            val gameEventId = requireNotNull(from.eventId) { "eventId must be specified" }.toLong()
            if (eventId != gameEventId) {
                // On a mismatch no other field is read. For example, a document for event 12 asked
                // about as event 15 gives null even if the rest of it is incomplete.
                null
            } else {
                // gameId is read once here because it is used both as the model id and as the
                // second argument to the abilities mapper.
                val gameId = requireNotNull(from.gameId) { "gameId must be specified" }.toLong()
                // Named arguments are evaluated in the order written, so the first missing field
                // reported is the earliest one in this list. A dynamicVideos key is capitalized
                // with the default locale and passed to valueOf, which throws for a name that
                // matches no DynamicVideoKey. A missing url becomes an empty string, and null
                // abilities become an empty mutable map.
                GameModel(
                    id = gameId,
                    eventId = gameEventId,
                    venueCode = venueCode,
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
                        // An absent machine target stays null, and a present one is converted by
                        // coordinatesMapper.
                        coordinatesMapper.map(it)
                    },
                    machineScored = from.machineScored,
                    eliminationRadius = from.resultInfo?.radiusCoordinates?.let {
                        // Only the x of radiusCoordinates is used as the radius. A missing
                        // resultInfo or radiusCoordinates gives null, but present coordinates with
                        // a null x throw.
                        NormalizedValue(requireNotNull(it.x) { "resultInfo.x must be defined." }.toDouble())
                    },
                    skillGameRadiusCoordinates = from.skillGameInfoEntity?.let(skillGameCoordinatesMapper::map),
                    status = requireNotNull(from.state) { "state must be specified" },
                    stateDuration = requireNotNull(from.stateDuration) { "stateDuration must be specified" }
                        .toLong().let(Duration::ofMillis),
                    stateEndsAt = mapStateEndsAt(from.state, from.stateEndsAt),
                    rounds = generateRounds(from.roundRewards),
                    // Games stored before the jackpot existed hold 0, as the database column does.
                    minimalJackpot = from.minimalJackpot ?: 0,
                    dynamicVideos = from.dynamicVideos?.entries?.associate { (key, value) ->
                        DynamicVideoKey.valueOf(key.capitalize(Locale.getDefault())) to value.url.orEmpty()
                    },
                    abilities = gameAbilitiesMapper.map(from.abilities.orEmpty().toMutableMap())(gameId),
                )
            }
        }

    // WaitingForPlayersToJoin and PlayersChoosingTarget must carry an end time.
    private fun mapStateEndsAt(status: GameStatus?, timestamp: Timestamp?): LocalDateTime? =
        when (status) {
            // The status here is from.state, and the status argument has already rejected null
            // because it is evaluated earlier. Any other state passes the timestamp through as it
            // is, null or not.
            GameStatus.WaitingForPlayersToJoin, GameStatus.PlayersChoosingTarget -> {
                // The conversion runs before the check, so a null timestamp reaches requireNotNull
                // as null and throws. For example, PlayersChoosingTarget with no stateEndsAt fails
                // here.
                requireNotNull(timestamp?.toLocalDateTime()) {
                    "stateEndsAt must be specified"
                }
            }

            else -> timestamp?.toLocalDateTime()
        }
}
