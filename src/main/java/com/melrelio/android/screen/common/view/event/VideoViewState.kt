/*
 * Display data for one video, filled field by field by VideoViewStateMapper.
 */
package com.melrelio.android.screen.common.view.event

import java.time.Duration

data class VideoViewState(
    val id: Long,
    val title: String,
    val youtubeId: String,
    val duration: Duration,
    val thumbnailUrl: String,
    val videoUrl: String
)
