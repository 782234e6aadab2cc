/*
 * Supplies the live coin stream by returning the user local data source's coinsFlow unchanged,
 * without any mapping.
 */
package com.melrelio.domain.interactor.user

import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource

import kotlinx.coroutines.flow.Flow

class LiveCoinsOfUserInteractorImpl(

    private val userLocalDataSource: UserLocalDataSource

) : LiveCoinsOfUserInteractor {

    override fun liveCoinsFlow(): Flow<Int> = userLocalDataSource.coinsFlow()
}
