/*
 * Supplies the fan-count stream straight from the user local data source, passing null values
 * through unmapped.
 */
package com.melrelio.domain.interactor.user

import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource

import kotlinx.coroutines.flow.Flow

class FansOfUserInteractorImpl(

    private val userLocalDataSource: UserLocalDataSource

) : FansOfUserInteractor {

    override fun fansFlow(): Flow<Int?> = userLocalDataSource.fansFlow()
}
