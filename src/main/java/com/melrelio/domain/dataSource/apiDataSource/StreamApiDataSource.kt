package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.StreamModel

interface StreamApiDataSource {


    /**
     * Asks the stream manager at host for the stream; returns a StreamModel or an AppError.
     */
    suspend fun serverAddress(
        host: String,
        streamName: String,
    ): Either<AppError, StreamModel>
}
