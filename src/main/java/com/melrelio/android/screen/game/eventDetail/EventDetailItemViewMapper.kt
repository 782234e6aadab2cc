/*
 * Flattens an EventDetailViewState into the ordered rows of the event detail list, reading labels
 * from string resources through the application context. Rows come in a fixed order: an optional
 * highlights section, the about title and description, one photo row per goalkeeper, moderator and
 * guest, then the fee row last.
 */
package com.melrelio.android.screen.game.eventDetail

import android.content.Context
import com.melrelio.android.R
import com.melrelio.android.screen.common.view.event.EventDetailViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.title.EventDetailLeadersTitleViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.video.EventDetailLeadersVideo
import com.melrelio.android.screen.game.eventDetail.leaders.item.video.EventDetailLeadersVideosViewState
import com.melrelio.domain.Mapper

class EventDetailItemViewMapper(private val appContext: Context) : Mapper<EventDetailViewState, List<EventDetailItemState>> {
    override fun map(from: EventDetailViewState): List<EventDetailItemState> {
        // With no videos the whole highlights section is dropped, title included; otherwise it is
        // a title plus one row holding every video.
        val highlights: Array<EventDetailLeaderItemViewState> = if (from.videos.isEmpty()) arrayOf() else {
            arrayOf(
                EventDetailLeadersTitleViewState(appContext.getString(R.string.highlights)),
                EventDetailLeadersVideosViewState(
                    from.videos.map {
                        EventDetailLeadersVideo(
                            id = it.id,
                            title = it.title,
                            youtubeId = it.youtubeId,
                            duration = it.duration,
                            thumbnailUrl = it.thumbnailUrl,
                            videoUrl = it.videoUrl
                        )
                    }
                )
            )
        }

        // Example: two videos, one goalkeeper, no moderators and one guest give seven rows:
        // highlights title, videos, about title, description, goalie, guest, fee.
        return listOf(
            *highlights,
            EventDetailLeadersTitleViewState(appContext.getString(R.string.about_event)),
            EventDetailContentViewState(from.description),
            *from.goalKeepers.map { EventDetailPhotoCaptionBodyViewState(it.photoUrl, appContext.resources.getString(R.string.goalie), it.name) }.toTypedArray(),
            *from.moderator.map { EventDetailPhotoCaptionBodyViewState(it.photoUrl, appContext.resources.getString(R.string.moderator), it.name) }.toTypedArray(),
            *from.guests.map { EventDetailPhotoCaptionBodyViewState(it.photoUrl, appContext.resources.getString(R.string.guest), it.name) }.toTypedArray(),
            EventDetailGameFeeViewState(from.gameEntryFee)
        )
    }
}
