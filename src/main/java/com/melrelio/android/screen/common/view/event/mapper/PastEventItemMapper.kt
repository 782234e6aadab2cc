/*
 * Builds a past event row state from an event list item by copying its id, name, cover media
 * public URL and its start and end times unchanged.
 */
package com.melrelio.android.screen.common.view.event.mapper

import com.melrelio.android.screen.home.events.past.PastEventItemViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.eventList.EventItemModel

class PastEventItemMapper : Mapper<EventItemModel, PastEventItemViewState> {

   override fun map(from: EventItemModel): PastEventItemViewState {
      return with(from) {
         // startsAt and endsAt go into the parameters named startAt and endAt.
         PastEventItemViewState(
             id,
             name,
             coverMedia.publicUrl,
             startAt = startsAt,
             endAt = endsAt,
         )
      }
   }
}
