/*
 * State of a request: none, in progress, succeeded with a result, or failed with an AppError.
 */
package com.melrelio.android.shared

import com.melrelio.domain.AppError

sealed class RequestStatus<out T> {

    /**
     * Progress is a singleton object, so this equality check amounts to identity.
     */
    fun isProgress(): Boolean = this == Progress

    val isProgressOrSuccess: Boolean get() = isProgress() || this is Success<*>

    object None : RequestStatus<Nothing>()

    object Progress : RequestStatus<Nothing>()

    class Success<T>(val result: T) : RequestStatus<T>()

    class Fail(val error: AppError) : RequestStatus<Nothing>()
}
