/*
 * Converts a stored video record into the domain video model field by field, turning its raw
 * duration number into a Duration.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.VideoEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.VideoModel
import java.time.Duration

class VideoMapper : Mapper<VideoEntity, VideoModel> {
    /**
     * The entity's duration is read as whole seconds, so a stored 90 becomes a Duration of 1
     * minute 30 seconds.
     */
    override fun map(from: VideoEntity) = VideoModel(
        id = from.id,
        title = from.title,
        youTubeId = from.youtubeId,
        duration = Duration.ofSeconds(from.duration),
        thumbnailUrl = from.thumbnailUrl,
        videoUrl = from.videoUrl,
    )
}
