package com.melrelio.domain.analytics

interface Analytics {


    fun logScreenView(name: String)
    /**
     * The only suspending logger here, so it must be called from a coroutine.
     */
    suspend fun logGameZeroCoordinates(x: Double, y: Double)

    fun logJoinGame(
        id: Long,
        eliminationsCount: Int,
    )

    fun logTargetSent(
        direction: Double,
        isAutomatic: Boolean,
    )

    fun logOpenLiveEvent(id: Long)


    fun logHowToPlayClicked(gameId: Long?)
}
