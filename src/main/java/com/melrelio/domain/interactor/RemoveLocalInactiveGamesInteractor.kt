/*
 * Contract for deleting locally stored games that are no longer active.
 */
package com.melrelio.domain.interactor

interface RemoveLocalInactiveGamesInteractor {
    suspend fun removeInactiveGames()
}
