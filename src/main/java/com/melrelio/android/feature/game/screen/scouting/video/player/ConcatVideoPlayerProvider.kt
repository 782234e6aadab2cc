/*
 * Gives access to a ConcatVideoPlayer through one read-only property.
 */
package com.melrelio.android.feature.game.screen.scouting.video.player

interface ConcatVideoPlayerProvider {
    val player: ConcatVideoPlayer
}
