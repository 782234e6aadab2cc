/*
 * Contract for turning any thrown Throwable into the domain's AppError.
 */
package com.melrelio.domain.shared

import com.melrelio.domain.AppError

interface ErrorMapper {
    fun mapError(throwable: Throwable): AppError
}
