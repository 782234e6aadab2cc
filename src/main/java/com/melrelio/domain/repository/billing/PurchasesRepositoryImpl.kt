/*
 * Verifies a purchase through the API, then hands the returned user to local storage.
 */
package com.melrelio.domain.repository.billing

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.dataSource.apiDataSource.PurchasesApiDataSource
import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource
import com.melrelio.domain.model.UserModel

class PurchasesRepositoryImpl(
    private val apiDataSource: PurchasesApiDataSource,
    private val userLocalDataSource: UserLocalDataSource
) : PurchasesRepository {

    /**
     * API errors return unchanged without touching local storage; on success the local update's
     * own result is returned, so a local failure surfaces too.
     */
    override suspend fun verify(
        productId: String,
        purchaseToken: String
    ): Either<AppError, UserModel> = when (val either = apiDataSource.verify(productId, purchaseToken)) {
        is Either.Error -> either
        is Either.Value -> userLocalDataSource.updateUserModel(either.value)
    }
}
