/*
 * Holds video playback settings from a scouting Firestore document; videoUrl and videoUrls are
 * nested maps converted into VideoUrlEntity objects.
 */
package com.melrelio.data.entity.firestore.scouting

import com.google.firebase.firestore.PropertyName

const val DYNAMIC_VIDEO_KEY: String = "dynamicVideoKey"
const val IS_LOOP: String = "isLoop"
const val TIME_OFFSET: String = "timeOffset"
const val VIDEO_URL: String = "videoUrl"
const val VIDEO_URLS: String = "videoUrls"

/**
 * Null defaults give Firestore its no-argument constructor, and any key absent from the document
 * stays null.
 */
data class VideoEntity(
    @JvmField
    @field:PropertyName(IS_LOOP)
    var isLoop: Boolean? = null,

    @JvmField
    @field:PropertyName(TIME_OFFSET)
    var timeOffset: Long? = null,

    @JvmField
    @field:PropertyName(VIDEO_URL)
    var videoUrl: VideoUrlEntity? = null,

    @JvmField
    @field:PropertyName(VIDEO_URLS)
    var videoUrls: List<VideoUrlEntity>? = null,

    @JvmField
    @field:PropertyName(DYNAMIC_VIDEO_KEY)
    var dynamicVideoKey: String? = null
)
