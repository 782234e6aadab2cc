/*
 * Declares the events the app reports to analytics; only logGameZeroCoordinates is suspending, so
 * it alone must be called from a coroutine.
 */
package com.melrelio.domain.analytics

interface Analytics {


    fun logScreenView(name: String)
    suspend fun logGameZeroCoordinates(x: Double, y: Double)

    fun logJoinGame(
        gameId: Long,
        liveCoinValue: Int,
    )

    fun logTargetSent(
        radius: Double,
        autoSent: Boolean,
    )

    fun logOpenLiveEvent(id: Long)


    fun logHowToPlayClicked(eventId: Long?)
}
