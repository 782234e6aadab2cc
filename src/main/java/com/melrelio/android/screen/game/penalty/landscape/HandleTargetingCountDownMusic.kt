/*
 * Starts the targeting countdown music so that it ends when the active game's status ends.
 * Depending on the time left, it waits before starting, starts partway into the track, or starts
 * at once.
 */
package com.melrelio.android.screen.game.penalty.landscape

import com.melrelio.android.R
import com.melrelio.android.screen.game.Music
import com.melrelio.android.screen.game.penalty.CurrentGameViewState

import java.time.Duration
import java.time.Instant

import kotlinx.coroutines.delay

suspend fun PenaltyLandscapeViewComponent.handleTargetingCountDownMusic(
    currentGame: CurrentGameViewState
) {
    // Device time shifted by timeRepository's offset in milliseconds.
    val now = Instant.now().plusMillis(timeRepository.offset())
    // The unchecked cast throws unless an Active game is passed.
    val duration = Duration.between(now, (currentGame as CurrentGameViewState.Active).statusEndsAt.toInstant())
    val countDownDuration = Music.TargetingCountDown.duration

    when {

        // the countdown didn't start yet
        duration > countDownDuration -> {

            val remaining = duration - countDownDuration
            delay(remaining.toMillis())
            gameSoundsManager.playMusic(Music.TargetingCountDown)
        }

        // the countdown already started, so skip its elapsed part
        duration < countDownDuration -> {

            // For example, with a 10 s countdown and 4 s left, playback starts 6 s into the raw
            // track through audioPlayer instead of playMusic.
            val startFrom = countDownDuration - duration
            val startFromMillis = startFrom.toMillis().toInt()
            gameSoundsManager.audioPlayer.start(R.raw.targeting_countdown, startFromMillis)
        }

        else -> gameSoundsManager.playMusic(Music.TargetingCountDown)
    }
}
