/*
 * Flattens an EventViewState into the ordered list of rows for the event detail screen, resolving
 * labels from string resources through the given Context. The rows always come in this order: an
 * optional highlights title and videos row, then the about title and the description. After those
 * come one photo-caption row per goalkeeper, moderator, team leader and guest. The game fee row is
 * last.
 */
package com.melrelio.android.feature.game.screen.event.detail.mapper

import android.content.Context

import com.melrelio.android.feature.game.screen.event.EventViewState
import com.melrelio.android.feature.game.screen.event.common.EventDetailItemState
import com.melrelio.android.feature.game.screen.event.detail.state.EventDetailContentViewState
import com.melrelio.android.feature.game.screen.event.detail.state.EventDetailGameFeeViewState
import com.melrelio.android.feature.game.screen.event.detail.state.EventDetailPhotoCaptionBodyViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.title.EventDetailLeadersTitleViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.video.EventDetailLeadersVideo
import com.melrelio.android.feature.game.screen.event.leaders.item.video.EventDetailLeadersVideosViewState
import com.melrelio.android.game.R
import com.melrelio.domain.Mapper

class EventDetailItemViewMapper(
    private val appContext: Context
) : Mapper<EventViewState, List<EventDetailItemState>> {
    override fun map(from: EventViewState): List<EventDetailItemState> {
        val items = mutableListOf<EventDetailItemState>()

        // The highlights block is built as its own list so that it can be empty. With no YouTube
        // videos, neither its title nor the videos row is added. With three videos, it adds two
        // items: the title and one row holding all three videos.
        items.addAll(buildList<EventDetailLeaderItemViewState> {
            if (from.youtubeVideos.isNotEmpty()) {
                add(
                    EventDetailLeadersTitleViewState(
                        title = appContext.getString(R.string.highlights)
                    )
                )
                // Copies each video field by field into the row's own video type, keeping the
                // source order.
                val videos = from.youtubeVideos.map {
                    EventDetailLeadersVideo(
                        id = it.id,
                        title = it.title,
                        youtubeId = it.youtubeId,
                        duration = it.duration,
                        thumbnailUrl = it.thumbnailUrl,
                        videoUrl = it.videoUrl
                    )
                }
                add(EventDetailLeadersVideosViewState(videos = videos))
            }
        })

        // Rows from here on are added unconditionally. An event with no videos and no people still
        // yields three items: the about title, the description and the fee.
        items.add(
            EventDetailLeadersTitleViewState(
                title = appContext.getString(R.string.about_event)
            )
        )

        items.add(
            EventDetailContentViewState(
                content = from.description
            )
        )

        // Each person list maps one to one into rows, with the role label as the caption and the
        // person's name as the body. An empty list adds nothing. Goalkeepers, moderators, team
        // leaders and guests appear in that fixed order.
        items.addAll(
            from.goalKeepers.map {
                EventDetailPhotoCaptionBodyViewState(
                    photoUrl = it.photoUrl,
                    caption = appContext.resources.getString(R.string.goalie),
                    body = it.name
                )
            }
        )

        items.addAll(
            from.moderator.map {
                EventDetailPhotoCaptionBodyViewState(
                    photoUrl = it.photoUrl,
                    caption = appContext.resources.getString(R.string.moderator),
                    body = it.name
                )
            }
        )

        items.addAll(
            from.teamLeaders.map {
                EventDetailPhotoCaptionBodyViewState(
                    photoUrl = it.photoUrl,
                    caption = appContext.resources.getString(R.string.team_leader),
                    body = it.name
                )
            }
        )

        items.addAll(
            from.guests.map {
                EventDetailPhotoCaptionBodyViewState(
                    photoUrl = it.photoUrl,
                    caption = appContext.resources.getString(R.string.guest),
                    body = it.name
                )
            }
        )

        // The fee row is added last, after every person row.
        items.add(
            EventDetailGameFeeViewState(
                gameFee = from.gameEntryFee
            )
        )

        return items
    }
}
