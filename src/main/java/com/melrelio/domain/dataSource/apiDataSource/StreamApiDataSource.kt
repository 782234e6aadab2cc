package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.StreamModel

interface StreamApiDataSource {


    /**
     * Needs both name and token; returns a StreamModel or an AppError.
     */
    suspend fun serverAddress(
        name: String,
        token: String,
    ): Either<AppError, StreamModel>
}
