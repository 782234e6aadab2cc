package com.melrelio.data.entity

import com.squareup.moshi.JsonClass

/**
 * A video of an event; duration in seconds.
 */
@JsonClass(generateAdapter = true)
data class VideoEntity(
    val id: Long,
    val title: String,
    val youtubeId: String,
    val duration: Long,
    val thumbnailUrl: String,
    val videoUrl: String,
)
