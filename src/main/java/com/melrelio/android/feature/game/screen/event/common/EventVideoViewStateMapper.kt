/*
 * Copies a YouTube video model into view state field for field: id, title, YouTube id, duration,
 * thumbnail URL and video URL, in that constructor order.
 */
package com.melrelio.android.feature.game.screen.event.common

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.YoutubeVideoModel

class EventVideoViewStateMapper : Mapper<YoutubeVideoModel, EventYoutubeVideoViewState> {
    override fun map(from: YoutubeVideoModel): EventYoutubeVideoViewState = EventYoutubeVideoViewState(
        from.id,
        from.title,
        from.youtubeId,
        from.duration,
        from.thumbnailUrl,
        from.videoUrl
    )
}
