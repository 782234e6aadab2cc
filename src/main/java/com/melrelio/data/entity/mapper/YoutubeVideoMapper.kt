/*
 * Turns a VideoEntity into a YoutubeVideoModel, copying identifiers, title and URLs directly.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.VideoEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.YoutubeVideoModel
import java.time.Duration

class YoutubeVideoMapper : Mapper<VideoEntity, YoutubeVideoModel> {

    /**
     * The stored duration is read as a whole number of seconds, so a value of 90 becomes a
     * Duration of one minute thirty seconds.
     */
    override fun map(from: VideoEntity) =
        YoutubeVideoModel(
            id = from.id,
            title = from.title,
            youtubeId = from.youtubeId,
            duration = Duration.ofSeconds(from.duration),
            thumbnailUrl = from.thumbnailUrl,
            videoUrl = from.videoUrl,
        )
}
