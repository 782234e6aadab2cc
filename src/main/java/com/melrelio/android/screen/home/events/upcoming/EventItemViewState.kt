/*
 * Common contract for event row states: an id, start and end times, an image URL and a name.
 */
package com.melrelio.android.screen.home.events.upcoming

import com.melrelio.android.screen.common.adapter.TheSame

import java.time.LocalDateTime

interface EventItemViewState : TheSame {
    val id: Long
    val startAt: LocalDateTime
    val endAt: LocalDateTime
    val imageUrl: String
    val name: String
}
