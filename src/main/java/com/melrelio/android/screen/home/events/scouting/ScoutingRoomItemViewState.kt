/*
 * Fits a scouting room into the shared event item state shape, adding the game entry fee.
 */
package com.melrelio.android.screen.home.events.scouting

import com.melrelio.android.screen.home.events.upcoming.EventItemViewState
import java.time.LocalDateTime

class ScoutingRoomItemViewState(
  override val id: Long,
  override val name: String,
  override val imageUrl: String,
  createdAt: LocalDateTime,
  val gameEntryFee: Int,
) : EventItemViewState {
  /**
   * Start and end are fixed to the LocalDateTime extremes, so any moment falls between them.
   */
  override val startAt: LocalDateTime = LocalDateTime.MIN
  override val endAt: LocalDateTime = LocalDateTime.MAX
}
