/*
 * Holds the current R5Stream for listeners to attach to and resolves a stream's server address
 * through the repository.
 */
package com.melrelio.android.screen.game.stream

import com.melrelio.android.di.component.StreamComponent
import com.melrelio.data.ApplicationProperties
import com.melrelio.domain.Either
import com.melrelio.domain.repository.StreamRepository
import com.veldano.streaming.R5Stream

class StreamClient(
    private val streamRepository: StreamRepository,
    private val applicationProperties: ApplicationProperties,
    private val streamComponentFactory: StreamComponent.Factory
) {

    /**
     * While this is null, collectConnectionEvents cancels its flow at once.
     */
    var stream: R5Stream? = null

    /**
     * An error is returned unchanged, and a value is narrowed to its serverAddress field.
     */
    suspend fun serverAddress(host: String, streamName: String) =
        when (val value = streamRepository.serverAddress(host, streamName)) {
            is Either.Error -> value
            is Either.Value -> Either.Value(value.value.serverAddress)
        }
}
