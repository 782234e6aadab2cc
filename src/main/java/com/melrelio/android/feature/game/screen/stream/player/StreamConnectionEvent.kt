/*
 * Connection events a player can report; the implementation maps each SDK event by exact constant
 * name, so every SDK event name needs a matching constant here.
 */
package com.melrelio.android.feature.game.screen.stream.player

enum class StreamConnectionEvent {
    CONNECTED,
    DISCONNECTED,
    ERROR,
    TIMEOUT,
    CLOSE,
    START_STREAMING,
    STOP_STREAMING,
    VIDEO_RENDER_START,
    NET_STATUS,
    AUDIO_MUTE,
    AUDIO_UNMUTE,
    VIDEO_MUTE,
    VIDEO_UNMUTE,
    LICENSE_VALID,
    LICENSE_ERROR,
    BUFFER_FLUSH_START,
    BUFFER_FLUSH_EMPTY,
    ABR_LEVEL_CHANGED,
    SRTP_KEY_GEN_ERROR,
    SRTP_KEY_HANDLE_ERROR
}
