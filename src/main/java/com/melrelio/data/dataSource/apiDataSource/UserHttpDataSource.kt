/*
 * Reads and updates the current user through the API, with every call run by
 * apiCallDispatcher.performHttp. An Either.Error from the dispatcher is returned unchanged. An
 * Either.Value entity goes to userMapper.mapEither, and its Either result is returned as is.
 */
package com.melrelio.data.dataSource.apiDataSource

import com.melrelio.data.api.service.MelreLioApi
import com.melrelio.data.entity.UserEntity
import com.melrelio.data.shared.errors.ApiCallDispatcher
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.Mapper
import com.melrelio.domain.dataSource.apiDataSource.UserApiDataSource
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.model.UserUpdateAttributes

class UserHttpDataSource(
  private val api: MelreLioApi,
  private val userMapper: Mapper<UserEntity, UserModel>,
  private val apiCallDispatcher: ApiCallDispatcher,
) : UserApiDataSource {

  /**
   * includeLeaderboardData is passed straight through to the API call.
   */
  override suspend fun getCurrentUser(
    includeLeaderboardData: Boolean
  ): Either<AppError, UserModel> =
    when (
      val result = apiCallDispatcher
        .performHttp { api.getCurrentUser(includeLeaderboardData = includeLeaderboardData) }
    ) {
      is Either.Error -> result
      is Either.Value -> userMapper.mapEither(result.value)
    }

  /**
   * Only attributes.attributesMap reaches the API. The returned user is mapped like
   * getCurrentUser's.
   */
  override suspend fun patchCurrentUser(
    attributes: UserUpdateAttributes
  ): Either<AppError, UserModel> =
    when (
      val result = apiCallDispatcher
        .performHttp { api.patchCurrentUser(attributes.attributesMap) }
    ) {
      is Either.Error -> result
      is Either.Value -> userMapper.mapEither(result.value)
    }
}
