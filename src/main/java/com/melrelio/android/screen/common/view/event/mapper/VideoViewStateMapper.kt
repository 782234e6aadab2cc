/*
 * Copies a VideoModel into a VideoViewState one field at a time, without converting any value.
 */
package com.melrelio.android.screen.common.view.event.mapper

import com.melrelio.android.screen.common.view.event.VideoViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.VideoModel

class VideoViewStateMapper : Mapper<VideoModel, VideoViewState> {
    /**
     * Every field, the Duration included, passes through unchanged, so a field added to either
     * type must be wired in here by hand.
     */
    override fun map(from: VideoModel): VideoViewState {
        return VideoViewState(
            id = from.id,
            title = from.title,
            youtubeId = from.youtubeId,
            duration = from.duration,
            thumbnailUrl = from.thumbnailUrl,
            videoUrl = from.videoUrl
        )
    }
}
