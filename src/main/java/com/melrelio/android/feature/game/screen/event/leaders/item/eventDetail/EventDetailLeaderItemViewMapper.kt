/*
 * Builds the fixed sequence of rows for the event detail section from an event view state. The
 * rows come in this order: an optional highlights title with a video strip, an about-event title,
 * the description text, then one photo-caption row for each goalkeeper, moderator, team leader and
 * guest. Each group is spread into a single listOf call, so the list order matches the order in
 * the code. Titles and captions are read from string resources through the stored context.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.eventDetail

import android.content.Context

import com.melrelio.android.feature.game.screen.event.EventViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.description.EventDetailLeaderContentViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.photoCaption.EventDetailLeaderPhotoCaptionBodyViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.title.EventDetailLeadersTitleViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.video.EventDetailLeadersVideo
import com.melrelio.android.feature.game.screen.event.leaders.item.video.EventDetailLeadersVideosViewState
import com.melrelio.android.game.R
import com.melrelio.domain.Mapper

/**
 * Holds only the Context, which each map call uses to read strings, so repeated calls on the same
 * state give equal lists.
 */
class EventDetailLeaderItemViewMapper(
    private val appContext: Context,
) : Mapper<EventViewState, List<EventDetailLeaderItemViewState>> {

    /**
     * Each person becomes a row whose body is the name and whose caption is the role string, so
     * two guests give two guest rows after the team leaders. An event with no videos and no people
     * still gives two rows: the about title and the description.
     */
    override fun map(from: EventViewState): List<EventDetailLeaderItemViewState> =
        listOf(
            *if (from.youtubeVideos.isEmpty()) {
                // With no videos, neither the highlights title nor the strip is added, so no empty
                // header is shown.
                emptyArray<EventDetailLeaderItemViewState>()
            } else {
                // The title and the strip are added together; each video is copied field by field
                // into an EventDetailLeadersVideo, in the source order.
                arrayOf<EventDetailLeaderItemViewState>(
                    EventDetailLeadersTitleViewState(appContext.getString(R.string.highlights)),
                    EventDetailLeadersVideosViewState(
                        from.youtubeVideos.map { video ->
                            EventDetailLeadersVideo(
                                video.id,
                                video.title,
                                video.youtubeId,
                                video.duration,
                                video.thumbnailUrl,
                                video.videoUrl,
                            )
                        }
                    ),
                )
            },
            EventDetailLeadersTitleViewState(appContext.getString(R.string.about_event)),
            EventDetailLeaderContentViewState(from.description),
            *from.goalKeepers.map { goalKeeper ->
                EventDetailLeaderPhotoCaptionBodyViewState(
                    photoUrl = goalKeeper.photoUrl,
                    caption = appContext.resources.getString(R.string.goalie),
                    body = goalKeeper.name,
                )
            }.toTypedArray(),
            *from.moderator.map { moderator ->
                EventDetailLeaderPhotoCaptionBodyViewState(
                    photoUrl = moderator.photoUrl,
                    caption = appContext.resources.getString(R.string.moderator),
                    body = moderator.name,
                )
            }.toTypedArray(),
            *from.teamLeaders.map { leader ->
                EventDetailLeaderPhotoCaptionBodyViewState(
                    photoUrl = leader.photoUrl,
                    caption = appContext.resources.getString(R.string.team_leader),
                    body = leader.name,
                )
            }.toTypedArray(),
            *from.guests.map { head ->
                EventDetailLeaderPhotoCaptionBodyViewState(
                    photoUrl = head.photoUrl,
                    caption = appContext.resources.getString(R.string.guest),
                    body = head.name,
                )
            }
                .toTypedArray(),
        )
}
