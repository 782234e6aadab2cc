package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.StreamModel

interface StreamRepository {

    /**
     * host is the venue's stream manager host, streamName the stream to watch.
     */
    suspend fun serverAddress(
        host: String,
        streamName: String,
    ): Either<AppError, StreamModel>
}
