/*
 * Classifies an event against a given current time using the fixed thresholds below.
 */
package com.melrelio.domain.model.event

import java.time.Duration
import java.time.LocalDateTime

enum class EventTimeState {
  Past,
  Current,
  CountDownWithChat,
  CountDown,
  Future,
  TBA;

  companion object {
    @JvmField
    val countDownWithChatLimit: Duration = Duration.ofMinutes(5)
    @JvmField
    val countDownLimit: Duration = Duration.ofHours(4)
    @JvmField
    val countDownDay: Duration = Duration.ofHours(24)

    fun from(
      currentTime: LocalDateTime,
      startAt: LocalDateTime,
      endAt: LocalDateTime,
    ): EventTimeState {
      val durationToEnd = Duration.between(currentTime, endAt)
      val durationToStart = Duration.between(currentTime, startAt)

      // First match wins: ended events are Past; a start exactly now is not negative, so it gives
      // CountDownWithChat; starting in 3 minutes gives CountDownWithChat, in 2 hours CountDown, in
      // 10 hours Future.
      return when {
        durationToEnd.isNegative -> Past
        durationToStart.isNegative -> Current
        durationToStart < countDownWithChatLimit-> CountDownWithChat
        durationToStart < countDownLimit -> CountDown
        // a start in year 9999 marks a date that is not announced yet
        startAt.year == 9999 -> TBA
        else -> Future
      }
    }
  }
}
