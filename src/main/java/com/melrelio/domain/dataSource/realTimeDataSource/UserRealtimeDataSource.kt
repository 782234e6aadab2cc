package com.melrelio.domain.dataSource.realTimeDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.RealTimeUserModel
import kotlinx.coroutines.flow.Flow

/**
 * Users are looked up by their Firestore id.
 */
interface UserRealtimeDataSource {
    /** Real time data source to subscribe to real time user (fans, etc.). */
    fun realTimeUser(firestoreId: String): Flow<Either<AppError, RealTimeUserModel>>
}
