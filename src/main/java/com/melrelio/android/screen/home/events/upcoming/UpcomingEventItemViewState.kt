package com.melrelio.android.screen.home.events.upcoming

import com.melrelio.domain.model.VenueModel
import com.melrelio.domain.model.event.EventTimeState
import com.melrelio.tools.Time

import java.time.Duration
import java.time.LocalDateTime

open class UpcomingEventItemViewState(
    eventId: Long,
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
        now = Time.now(), startAt = startAt, endAt = endAt,
    )

    fun hasLiveTag(): Boolean = timeState() in listOf(
        EventTimeState.Current, EventTimeState.CountDownWithChat,
    )

    fun startWithinLimit(): Boolean {
        val now = Time.now()
        val toEnd = Duration.between(now, endAt)
        val toStart = Duration.between(now, startAt)
        // This is still true after the start, because toStart is then negative. It turns false
        // only once endAt has passed. Example: a start in 30 min with a 1 h limit gives true.
        return toEnd.isNegative.not() && toStart < startWithinLimit
    }

    fun startWithinOneDay(): Boolean {
        val now = Time.now()
        val toEnd = Duration.between(now, endAt)
        val toStart = Duration.between(now, startAt)
        return toEnd.isNegative.not() && toStart < EventTimeState.countDownDay
    }

    override fun isContentTheSame(other: Any): Boolean = when (other) {
        is UpcomingEventItemViewState -> {
            // The time-derived flags read Time.now() on each call, so a row differs once time
            // moves it into a new state, even with unchanged fields.
            description == other.description &&
                    timeState() == other.timeState() &&
                    hasLiveTag() == other.hasLiveTag() &&
                    startWithinLimit() == other.startWithinLimit() &&
                    super.isContentTheSame(other)
        }
        else -> false
    }

}
