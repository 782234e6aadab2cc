/*
 * Names the states a game can be in, covering joining, per-round aiming and shooting, refereed
 * results, end-of-game screens and failure.
 */
package com.melrelio.domain.model.game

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
    ;
}
