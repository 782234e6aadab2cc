/*
 * Verifies a purchase with the remote source and, on success, stores the returned user locally
 * before handing it back, doing the database work on the IO dispatcher.
 */
package com.melrelio.data.repository.billing

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.MelreLioDatabase
import com.melrelio.data.dataSource.contract.PurchasesSource
import com.melrelio.data.entity.mapper.UserDbMapper
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.repository.PurchasesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PurchasesRepositoryImpl(
  private val source: PurchasesSource,
  private val database: MelreLioDatabase,
  private val userDbMapper: UserDbMapper
) : PurchasesRepository {

  override suspend fun verify(purchaseToken: String, productId: String): Either<AppError, UserModel> {
    val apiGetUser = source.verify(purchaseToken, productId)
    // A remote error returns at once, so the database is left untouched when verification fails.
    return when (apiGetUser) {
      is Either.Error -> apiGetUser
      is Either.Value -> URLWhitelist.either {
        withContext(Dispatchers.IO) {
          // executeAsOne expects exactly one stored user row; the new row is built from it, so
          // every field except the user model keeps its stored value.
          val userEntity = database.userQueries.get().executeAsOne()
          database.userQueries.insert(
            userDbMapper
              .map(userEntity)
              .copy(userModel = apiGetUser.value)
              .let(userDbMapper::mapReverse)
          )
        }
        // The result is the user from the source, not a value read back from the database.
        apiGetUser.value
      }.let {
        // A failure while storing the verified user is reported as a login requirement
        when (it) {
          is Either.Error -> Either.Error(AppError.LoginRequired)
          is Either.Value -> it
        }
      }
    }
  }
}
