/*
 * Declares purchase verification by product and token, yielding the resulting user or an error.
 */
package com.melrelio.domain.repository.billing

import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UserModel

interface PurchasesRepository {

    suspend fun verify(productId: String, purchaseToken: String): Either<AppError, UserModel>
}
