/*
 * Resolves a stream server for subscribing to a named stream. It builds the request URL from the
 * r5 settings in ApplicationProperties plus the caller's host, and calls StreamApi through the
 * dispatcher. A successful response is mapped to a StreamModel, while errors pass through
 * unchanged.
 */
package com.melrelio.data.dataSource.apiDataSource

import com.melrelio.data.api.service.StreamApi
import com.melrelio.data.entity.mapper.StreamModelMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.StreamApiDataSource
import com.melrelio.domain.model.StreamModel

internal class StreamHttpDataSource(
    private val api: StreamApi,
    private val properties: ApplicationProperties,
    private val mapper: StreamModelMapper,
    private val apiCallDispatcher: ApiCallDispatcher
) : StreamApiDataSource {

    override suspend fun serverAddress(
        host: String, streamName: String
    ): Either<AppError, StreamModel> =
        when (val stream = apiCallDispatcher
            .performHttp {
                // The URL is rebuilt on each call from protocol, port, streammanager version and
                // context. host and streamName are inserted as given, and the query always asks
                // for action=subscribe.
                api.serverAddress(
                    url =
                        "${properties.r5Properties.r5apiProtocol}://$host:${properties.r5Properties.r5httpPort}/streammanager/api/${properties.r5Properties.smVersion}/event/${properties.r5Properties.r5context}/$streamName?action=subscribe"
                )
            }) {
            is Either.Error -> stream
            is Either.Value -> Either.Value(mapper.map(stream.value))
        }
}
