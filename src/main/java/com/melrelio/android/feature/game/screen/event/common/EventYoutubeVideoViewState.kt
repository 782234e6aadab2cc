/*
 * Immutable description of one YouTube video entry: ids, title, length, thumbnail and playback
 * links.
 */
package com.melrelio.android.feature.game.screen.event.common

import java.time.Duration

data class EventYoutubeVideoViewState(
    val id: Long,
    val title: String,
    val youtubeId: String,
    val duration: Duration,
    val thumbnailUrl: String,
    val videoUrl: String,
)
