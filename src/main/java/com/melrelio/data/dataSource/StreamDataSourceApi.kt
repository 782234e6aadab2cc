/*
 * Asks a stream manager which server to use to subscribe to a named stream. The request URL is
 * built from the configured r5Properties, and a successful reply is mapped to a StreamModel.
 */
package com.melrelio.data.dataSource

import com.melrelio.data.ApplicationProperties
import com.melrelio.data.api.service.StreamApi
import com.melrelio.data.dataSource.contract.StreamDataSource
import com.melrelio.data.entity.mapper.StreamModelMapper
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.StreamModel

class StreamDataSourceApi(
    private val api: StreamApi,
    private val properties: ApplicationProperties,
    private val mapper: StreamModelMapper,
    private val apiCallDispatcher: ApiCallDispatcher
) : StreamDataSource {
    /**
     * Takes the stream manager host and the stream name and returns either the mapped server model
     * or the dispatcher's error.
     */
    suspend fun serverAddress(host:String , streamName:String): Either<AppError, StreamModel> {
        val res = apiCallDispatcher.performHttp {
    val url = properties.r5Properties.r5apiProtocol + "://" + host + ":" + properties.r5Properties.r5httpPort + "/streammanager/api/" +
            properties.r5Properties.smVersion + "/event/" + properties.r5Properties.r5context + "/" + streamName + "?action=subscribe"
    api.serverAddress(url)
    }
        // An Error is returned unchanged, and only a successful body goes through the mapper.
        return when(res){
            is Either.Value -> Either.Value(mapper.map(res.value))
            is Either.Error -> res
        }
    }
}
