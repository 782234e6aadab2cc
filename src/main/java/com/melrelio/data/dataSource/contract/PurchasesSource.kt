/*
 * Declares one suspend call that verifies a purchase token against a product key and yields the
 * resulting UserModel or an AppError.
 */
package com.melrelio.data.dataSource.contract

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UserModel

interface PurchasesSource {
    suspend fun verify(
        purchaseToken: String,
        productKey: String
    ): Either<AppError, UserModel>
}
