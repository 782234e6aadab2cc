/*
 * Declares a stream of the user's live coin count, which never emits null.
 */
package com.melrelio.domain.interactor.user

import kotlinx.coroutines.flow.Flow

interface LiveCoinsOfUserInteractor {

    fun liveCoinsFlow(): Flow<Int>

}
