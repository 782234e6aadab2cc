/*
 * View state for one upcoming event, classifying its timing for the list row, the highlighted card
 * and the live tag. Every timing method reads Time.now() when called, so results shift as time
 * passes. listTimeState builds on timeState, and startTimeState builds on listTimeState.
 */
package com.melrelio.android.screen.home.events.upcoming

import com.melrelio.domain.model.VenueModel
import com.melrelio.domain.model.event.EventTimeState
import com.melrelio.tools.Time

import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

open class UpcomingEventItemViewState(
    val eventId: Long,
    override val name: String,
    override val imageUrl: String,
    val description: String,
    override val startAt: LocalDateTime,
    override val endAt: LocalDateTime,
    createdAt: LocalDateTime,
    val venue: VenueModel,
    val gameEntryFee: Int,
    val startWithinLimit: Duration,
) : EventItemViewState {
    override val id: Long = eventId

    fun timeState(): EventTimeState = EventTimeState.from(
        currentTime = Time.now(), startAt = startAt, endAt = endAt,
    )

    /**
     * The start as a list row tells it: live, ended, on which of the next three days, or later.
     */
    fun listTimeState(): TimeState = when (timeState()) {
        EventTimeState.Past -> TimeState.Ended
        EventTimeState.Current, EventTimeState.CountDownWithChat -> TimeState.Live
        EventTimeState.TBA -> TimeState.BeforeTwoDay
        else -> when (ChronoUnit.DAYS.between(Time.now().toLocalDate(), startAt.toLocalDate())) {
            0L -> TimeState.Today
            1L -> TimeState.Tomorrow
            2L -> TimeState.InTwoDays
            else -> TimeState.BeforeTwoDay
        }
    }

    /**
     * The start as the highlighted card tells it; null once the event has ended.
     */
    fun startTimeState(): UpcomingStartTimeState? = when (listTimeState()) {
        TimeState.Ended -> null
        TimeState.Live -> UpcomingStartTimeState.InPlay
        TimeState.Today -> UpcomingStartTimeState.Today
        TimeState.Tomorrow -> UpcomingStartTimeState.Tomorrow
        TimeState.InTwoDays -> UpcomingStartTimeState.Coming
        // BeforeTwoDay covers both TBA and starts three or more days away, so timeState is checked
        // again to tell Unknown from Coming.
        TimeState.BeforeTwoDay ->
            if (timeState() == EventTimeState.TBA) UpcomingStartTimeState.Unknown else UpcomingStartTimeState.Coming
    }

    fun hasLiveTag(): Boolean = timeState() in listOf(
        EventTimeState.Current, EventTimeState.CountDownWithChat,
    )

    fun startWithinLimit(): Boolean {
        val now = Time.now()
        val toEnd = Duration.between(now, endAt)
        val toStart = Duration.between(now, startAt)
        // True while the event hasn't ended and starts within startWithinLimit. A started event
        // has a negative toStart, so it passes for any positive limit: with a one-hour limit, a
        // start in 30 minutes also gives true.
        return toEnd.isNegative.not() && toStart < startWithinLimit
    }

    fun startWithinOneDay(): Boolean {
        val now = Time.now()
        val toEnd = Duration.between(now, endAt)
        val toStart = Duration.between(now, startAt)
        // Same test as startWithinLimit(), but against EventTimeState.countDownDay instead of this
        // item's own limit.
        return toEnd.isNegative.not() && toStart < EventTimeState.countDownDay
    }

    override fun isContentTheSame(other: Any): Boolean = when (other) {
        is UpcomingEventItemViewState -> {
            // Name, image and venue are not compared here, and any other type is never the same.
            description == other.description &&
                    timeState() == other.timeState() &&
                    hasLiveTag() == other.hasLiveTag() &&
                    startWithinLimit() == other.startWithinLimit() &&
                    super.isContentTheSame(other)
        }
        else -> false
    }

    companion object {
        enum class UpcomingStartTimeState { InPlay, Today, Tomorrow, Coming, Unknown }
    }
}
