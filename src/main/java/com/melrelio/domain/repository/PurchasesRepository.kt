/*
 * Declares suspending purchase verification by token and product id, yielding AppError or a
 * UserModel.
 */
package com.melrelio.domain.repository

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UserModel

interface PurchasesRepository {

    suspend fun verify(
        purchaseToken: String,
        productId: String
    ): Either<AppError, UserModel>

}
