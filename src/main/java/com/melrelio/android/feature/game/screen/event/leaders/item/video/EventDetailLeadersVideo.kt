/*
 * Carries one leader video's id, title, YouTube id, length, thumbnail and playback URL. It is not
 * a data class, so equals compares identity, while content checks go through the
 * VideoItemViewState contract.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.video

import com.melrelio.android.screen.common.view.videoPlayer.VideoItemViewState

import java.time.Duration

class EventDetailLeadersVideo(
    override val id: Long,
    override val title: String,
    override val youtubeId: String,
    override val duration: Duration,
    override val thumbnailUrl: String,
    override val videoUrl: String
) : VideoItemViewState
