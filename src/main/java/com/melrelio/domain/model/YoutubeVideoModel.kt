/*
 * Holds a YouTube video's metadata; as a plain class, instances compare by reference.
 */
package com.melrelio.domain.model

import java.time.Duration

class YoutubeVideoModel(
    val id: Long,
    val title: String,
    val youtubeId: String,
    val duration: Duration,
    val thumbnailUrl: String,
    val videoUrl: String,
)
