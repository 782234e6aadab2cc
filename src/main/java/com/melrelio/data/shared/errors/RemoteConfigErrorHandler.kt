/*
 * Maps Firebase Remote Config exceptions to RemoteConfigError values for the ErrorMapper
 * interface. Throttled fetches become FetchLimitExceededError, client and server exceptions both
 * become InternalError, and any other throwable becomes UnknownError; each result keeps the
 * original exception.
 */
package com.melrelio.data.shared.errors

import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.melrelio.domain.AppError
import com.melrelio.domain.AppError.RemoteConfigError
import com.melrelio.domain.shared.ErrorMapper

class RemoteConfigErrorHandler : ErrorMapper {

    override fun mapError(throwable: Throwable): AppError {
        // Branches are tested in order, so the throttled check runs before the client and server
        // checks.
        return when (throwable) {
            is FirebaseRemoteConfigFetchThrottledException -> RemoteConfigError.FetchLimitExceededError(exception = throwable)
            is FirebaseRemoteConfigClientException -> RemoteConfigError.InternalError(exception = throwable)
            is FirebaseRemoteConfigServerException -> RemoteConfigError.InternalError(exception = throwable)
            else -> RemoteConfigError.UnknownError(exception = throwable)
        }
    }
}
