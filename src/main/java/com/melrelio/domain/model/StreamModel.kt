package com.melrelio.domain.model

/**
 * The media server address the stream manager assigns to a stream.
 */
data class StreamModel(val serverAddress: String)
