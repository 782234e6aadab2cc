/*
 * Builds the ordered rows for an event's details. First comes an optional highlights title with
 * one videos state, then an about-event title and the description. After that comes a photo,
 * caption and body row for each goalkeeper, moderator and guest, in that order. The Any overload
 * casts its input and hands off to the typed overload, which adds states to a mutable list and
 * returns it.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item.eventDetail

import android.content.Context
import com.melrelio.android.R
import com.melrelio.android.screen.common.view.event.EventDetailViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.description.EventDetailLeaderContentViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.photoCaption.EventDetailLeaderPhotoCaptionBodyViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.title.EventDetailLeadersTitleViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.video.EventDetailLeadersVideo
import com.melrelio.android.screen.game.eventDetail.leaders.item.video.EventDetailLeadersVideosViewState
import com.melrelio.domain.Mapper

class EventDetailLeaderItemViewMapper(private val appContext: Context) : Mapper {
    /**
     * Throws ClassCastException when from is not an EventDetailViewState.
     */
    override fun map(from: Any): List<EventDetailLeaderItemViewState> {
        from as EventDetailViewState
        return map(from)
    }

    fun map(from: EventDetailViewState): List<EventDetailLeaderItemViewState> {
        val states = mutableListOf<EventDetailLeaderItemViewState>()

        val videos = from.videos
        // With no videos, both the highlights title and the videos state are skipped, so the list
        // starts with the about-event title.
        if (videos.isNotEmpty()) {
            states.add(EventDetailLeadersTitleViewState(appContext.getString(R.string.highlights)))
            // All videos go into a single state, each copied field by field into an
            // EventDetailLeadersVideo.
            states.add(EventDetailLeadersVideosViewState(videos.map { video ->
                    EventDetailLeadersVideo(
                        id = video.id,
                        title = video.title,
                        youtubeId = video.youtubeId,
                        duration = video.duration,
                        thumbnailUrl = video.thumbnailUrl,
                        videoUrl = video.videoUrl
                    )
                }
            ))
        }

        states.add(EventDetailLeadersTitleViewState(appContext.getString(R.string.about_event)))

        states.add(EventDetailLeaderContentViewState(content = from.description))

        // Each person list adds one row per entry and nothing when it is empty. Example: 1
        // goalkeeper, 0 moderators and 2 guests add 3 rows after the description.
        states.addAll(from.goalKeepers.map { user ->
            EventDetailLeaderPhotoCaptionBodyViewState(
                photoUrl = user.photoUrl,
                caption = appContext.resources.getString(R.string.goalie),
                body = user.name
            )
        })

        // Moderator rows always follow all goalkeeper rows and come before any guest row.
        states.addAll(from.moderator.map { user ->
            EventDetailLeaderPhotoCaptionBodyViewState(
                photoUrl = user.photoUrl,
                caption = appContext.resources.getString(R.string.moderator),
                body = user.name
            )
        })

        states.addAll(from.guests.map { user ->
            EventDetailLeaderPhotoCaptionBodyViewState(
                photoUrl = user.photoUrl,
                caption = appContext.resources.getString(R.string.guest),
                body = user.name
            )
        })

        // The mutable list is returned as a read-only List type.
        return states
    }
}
