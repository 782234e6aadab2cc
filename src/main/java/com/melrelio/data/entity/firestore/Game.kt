/*
 * Declares the Firestore field-name keys used by game, round, venue and skill-game entities as
 * compile-time string constants. Entity classes in this package pass them to @PropertyName instead
 * of repeating literals. Each value must match the stored field name exactly, because changing a
 * value changes which field is read and written.
 */
package com.melrelio.data.entity.firestore

/**
 * These are top-level constants in a shared package, so each name must stay unique across this
 * package's other key files such as User.kt and Source.kt.
 */
const val ELIMINATION_CONFIG = "eliminationConfig"

const val MAXIMUM = "maximum"

const val MINIMUM = "minimum"

const val PLAYER = "player"

const val RADIUS_COORDINATES = "radiusCoordinates"

const val ROUND_CONFIGURATION = "roundConfiguration"

const val SKILL_GAME_INFO = "skillGameInfo"

const val TARGET_COORDINATES = "targetCoordinates"

const val X = "x"

const val Y = "y"

const val CURRENT_GAME = "currentGame"

const val GAME_ENDS_AT = "gameEndsAt"

const val GAME_FAILED_REASON = "gameFailedReason"

const val GAME_ID = "gameId"

const val GAME_NUMBER = "gameNumber"

const val GAME_STARTED_AT = "gameStartedAt"

const val MACHINE_SCORED = "machineScored"

const val MACHINE_TARGET_COORDINATES = "machineTargetCoordinates"

const val ACTIVE_PLAYER_COUNT = "activePlayerCount"

const val ACTIVE_SUBSCRIBER_COUNT = "activeSubscriberCount"

const val DYNAMIC_VIDEOS = "dynamicVideos"

const val EVENT_ID = "eventId"

const val RESULT_INFO = "resultInfo"

const val ROUND_NUMBER = "roundNumber"

const val ROUND_REWARDS = "roundRewards"

const val STATE = "state"

const val STATE_DURATION = "stateDuration"

const val STATE_ENDS_AT = "stateEndsAt"

const val TOTAL_PLAYER_COUNT = "totalPlayerCount"

const val VIDEOS = "videos"

/**
 * The constant's name and its stored key differ, so search for the stored field by its value,
 * inGameProducts.
 */
const val ABILITIES = "inGameProducts"

const val JOIN_GAME_FEE = "joinGameFee"

const val MINIMAL_JACKPOT = "minimalJackpot"
