/*
 * Declares a stream of the user's fan count, which may emit null.
 */
package com.melrelio.domain.interactor.user

import kotlinx.coroutines.flow.Flow

interface FansOfUserInteractor {

    fun fansFlow(): Flow<Int?>
}
