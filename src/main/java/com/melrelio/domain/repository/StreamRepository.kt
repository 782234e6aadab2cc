package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.StreamModel

interface StreamRepository {

    /**
     * error is nullable and is forwarded unchanged to the data source.
     */
    suspend fun serverAddress(
        streamKey: String,
        error: String?,
    ): Either<AppError, StreamModel>
}
