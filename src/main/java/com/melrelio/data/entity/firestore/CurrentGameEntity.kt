/*
 * Holds one Firestore snapshot of the currently running game, filled by Firestore's object mapper,
 * which matches each stored key to a field through @PropertyName. Nested objects map into their
 * own entity classes: coordinates, round configuration, result info, skill game info and
 * abilities. Videos are maps from a string key to video entities. Times stay as Firebase Timestamp
 * values, and the state and the failure reason use enum types from the domain model.
 */
package com.melrelio.data.entity.firestore

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName
import com.melrelio.data.entity.firestore.scouting.VideoEntity
import com.melrelio.data.entity.firestore.scouting.VideoUrlEntity
import com.melrelio.domain.model.game.GameFailedReason
import com.melrelio.domain.model.game.GameStatus

data class CurrentGameEntity(
    @field:JvmField @PropertyName("gameId")  var gameId: Long? = null,
    @field:JvmField @PropertyName("eventId") var eventId: Long? = null,
    @field:JvmField @PropertyName("joinGameFee") var joinGameFee: Int? = null,
    @field:JvmField @PropertyName("activePlayerCount") var activePlayerCount: Int? = null,
    @field:JvmField @PropertyName("gameEndsAt") var gameEndsAt: Timestamp? = null,
    @field:JvmField @PropertyName("gameNumber") var gameNumber: Int? = null,
    @field:JvmField @PropertyName("gameStartedAt") var gameStartedAt: Timestamp? = null,
    @field:JvmField @PropertyName("gameFailedReason") var gameFailedReason: GameFailedReason? = null,
    @field:JvmField @PropertyName("machineTargetCoordinates") var machineTargetCoordinates: CoordinatesEntity? = null,
    @field:JvmField @PropertyName("resultInfo") var resultInfo: ResultInfo? = null,
    @field:JvmField @PropertyName("machineScored") var machineScored: Boolean? = null,
    @field:JvmField @PropertyName("roundConfiguration") var roundConfiguration: RoundConfigurationEntity? = null,
    @field:JvmField @PropertyName("roundNumber") var roundNumber: Int? = null,    // actual round in the game
    @field:JvmField @PropertyName("skillGameInfo") var skillGameInfoEntity: SkillGameInfoEntity? = null,
    @field:JvmField @PropertyName("state") var state: GameStatus? = null, //this is a status of the game
    @field:JvmField @PropertyName("stateDuration") var stateDuration: Long? = null, //this is a duration of a state
    @field:JvmField @PropertyName("stateEndsAt") var stateEndsAt: Timestamp? = null, //this is a time stamp, when the state ends
    @field:JvmField @PropertyName("totalPlayerCount") var totalPlayerCount: Int? = null,
    @field:JvmField @PropertyName("roundRewards") var roundRewards: List<Int>? = null,
    @field:JvmField @PropertyName("minimalJackpot") var minimalJackpot: Int? = null,
    @field:JvmField @PropertyName("dynamicVideos") var dynamicVideos: Map<String, VideoUrlEntity>? = null,
    @field:JvmField @PropertyName("videos") var videos: Map<String, List<VideoEntity>>? = null,
    @field:JvmField @PropertyName("inGameProducts") var abilities: Map<String, GameAbilityEntity>? = null,
)
