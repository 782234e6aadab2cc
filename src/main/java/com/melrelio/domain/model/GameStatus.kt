/*
 * Lists the status values a game can take; GameModel.status holds one or null. Ordinals follow
 * declaration order, so reordering entries changes any ordinal-based use.
 */
package com.melrelio.domain.model

enum class GameStatus {
    WaitingForPlayersToJoin,
    DisplayingRoundNumber,
    PlayersChoosingTarget,
    DisplayingEliminationConfig,
    DisplayingPlayerNames,
    MachineAiming,
    DisplayingEliminationCircles,
    MachineShooting,
    WaitingForResultFromReferee,
    DisplayingResultScored,
    DisplayingResultStats,
    WaitingForFirstGameToStart,
    GameFinishedShot,
    GameFinishedUsername,
    GameFinishedLeaderboards,
    GameFinishedPromotedMessage,
    GameFailed,
}
