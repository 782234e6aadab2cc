/*
 * Network status events, each tied to the message text the SDK reports; the player matches an
 * event's message against these values and yields null when none matches.
 */
package com.melrelio.android.feature.game.screen.stream.player

enum class StreamNetEvent(val message: String) {
    PUBLISH_NOTIFY("NetStream.Play.PublishNotify"),
    UNPUBLISH_NOTIFY("NetStream.Play.UnpublishNotify"),
    STREAM_DRY("NetStream.Play.StreamDry"),
    INSUFFICIENT_BW_AUDIO("NetStream.Play.InSufficientBW.Audio"),
    INSUFFICIENT_BW_VIDEO("NetStream.Play.InSufficientBW.Video"),
    SUFFICIENT_BW_AUDIO("NetStream.Play.SufficientBW.Audio"),
    SUFFICIENT_BW_VIDEO("NetStream.Play.SufficientBW.Video")
}
