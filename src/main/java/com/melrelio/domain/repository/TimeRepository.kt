/*
 * Declares a syncable clock source, reachable through a nullable global holder.
 */
package com.melrelio.domain.repository

import java.time.LocalDateTime

interface TimeRepository {

    fun syncInBackground()

    fun now(): LocalDateTime

    fun offset(): Long

    fun currentTimeInMillis(): Long

    companion object {
        /**
         * Null until assigned.
         */
        var timeRepository: TimeRepository? = null
    }
}
