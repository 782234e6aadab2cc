package com.melrelio.domain.dataSource.apiDataSource

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UserModel

interface PurchasesApiDataSource {

    /**
     * Both are Strings; success returns a UserModel rather than a receipt.
     */
    suspend fun verify(
        productId: String,
        purchaseToken: String,
    ): Either<AppError, UserModel>
}
