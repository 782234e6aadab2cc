/*
 * Resolves a stream's server address by forwarding host and stream name to StreamApiDataSource and
 * returning its Either unchanged.
 */
package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.StreamApiDataSource
import com.melrelio.domain.model.StreamModel

class StreamRepositoryImpl(
    private val apiDataSource: StreamApiDataSource,
) : StreamRepository {
    override suspend fun serverAddress(
        host: String,
        streamName: String,
    ): Either<AppError, StreamModel> = apiDataSource.serverAddress(host, streamName)
}
