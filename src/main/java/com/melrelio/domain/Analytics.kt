/*
 * Records screen views and game zero coordinates, and receives the user id through
 * UserPropertiesListener.
 */
package com.melrelio.domain

interface Analytics : UserPropertiesListener {

    fun logScreenView(screen: String)

    suspend fun logGameZeroCoordinates(x: Double, y: Double)
}
