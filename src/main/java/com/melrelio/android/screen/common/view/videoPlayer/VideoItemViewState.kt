package com.melrelio.android.screen.common.view.videoPlayer

import com.melrelio.android.screen.common.adapter.TheSame
import java.time.Duration

/**
 * A video of a list. Items are the same video when their ids match, and show the same when the
 * shown fields and the YouTube id match.
 */
interface VideoItemViewState : TheSame {
    val id: Long
    val title: String
    val youtubeId: String
    val duration: Duration
    val thumbnailUrl: String
    val videoUrl: String

    override fun isItemTheSame(other: Any): Boolean = other is VideoItemViewState && id == other.id

    override fun isContentTheSame(other: Any): Boolean =
        other is VideoItemViewState && title == other.title && youtubeId == other.youtubeId &&
            duration == other.duration && thumbnailUrl == other.thumbnailUrl
}
