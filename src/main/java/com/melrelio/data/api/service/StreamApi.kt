/*
 * Fetches stream details from a URL given at call time through @Url, not from a fixed path.
 */
package com.melrelio.data.api.service

import com.melrelio.data.entity.StreamEntity

import retrofit2.http.GET
import retrofit2.http.Url

interface StreamApi {
    @GET
    suspend fun serverAddress(@Url url: String): StreamEntity
}
