/*
 * Builds an upcoming event row state from an event list item. It copies most fields as they are
 * and takes the entry fee from the join game product's price. Only the start time can differ from
 * the item's own value.
 */
package com.melrelio.android.screen.common.view.event.mapper

import com.melrelio.android.screen.home.events.upcoming.UpcomingEventItemViewState
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.eventList.EventItemModel
import com.melrelio.tools.Time
import kotlin.random.Random

class UpcomingEventItemMapper(private val applicationProperties: ApplicationProperties) :
   Mapper<EventItemModel, UpcomingEventItemViewState> {

   override fun map(from: EventItemModel): UpcomingEventItemViewState {
      return with(from) {
         // When hasScoutingEventPriority is set, the start becomes now plus a random whole number
         // of hours from 1 to 34, since the upper bound of nextLong is exclusive. Each call can
         // therefore give a different start. Otherwise startsAt is kept.
         UpcomingEventItemViewState(
             id,
             name,
             coverMedia.publicUrl,
             description,
             startAt = if (applicationProperties.hasScoutingEventPriority) Time.now()
                .plusHours(Random.nextLong(1, 35)) else startsAt,
             endsAt,
             createdAt,
             venue = venue,
             gameEntryFee = joinGameProduct.price,
             startWithinLimit = startWithinLimit,
         )
      }
   }
}
