/*
 * Immutable view state for one past event, carrying the id, name, image URL, start and end times
 * that EventItemViewState requires.
 */
package com.melrelio.android.screen.home.events.past

import com.melrelio.android.screen.home.events.upcoming.EventItemViewState
import java.time.LocalDateTime

data class PastEventItemViewState(
    override val id: Long,
    override val name: String,
    override val imageUrl: String,
    override val startAt: LocalDateTime,
    override val endAt: LocalDateTime
) : EventItemViewState
