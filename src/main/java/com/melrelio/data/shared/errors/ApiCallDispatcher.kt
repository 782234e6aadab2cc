/*
 * Runs a suspending HTTP request and returns its outcome as an Either, so callers get either the
 * returned value or a domain AppError instead of an exception. performHttp invokes the lambda
 * inside a try block and sorts any thrown exception, except cancellation, into an error type.
 * ApiException failures are split further by HTTP status code and server error type through
 * convertToAppError. The class holds no state, so one instance can serve any number of calls.
 */
package com.melrelio.data.shared.errors

import com.melrelio.data.shared.ApiException
import com.melrelio.domain.AppError
import com.melrelio.domain.AppError.ApiError
import com.melrelio.domain.AppError.ApiError.ConflictError
import com.melrelio.domain.AppError.DeserializationError
import com.melrelio.domain.Either
import com.squareup.moshi.JsonDataException
import java.io.IOException
import java.net.SocketTimeoutException
import java.time.Duration
import java.util.concurrent.CancellationException

class ApiCallDispatcher {

    /**
     * The lambda is invoked once, with no retry. Its result is wrapped as Either.Value, and a
     * failure goes to the first catch clause that matches it, in the order written.
     */
    suspend fun <V> performHttp(
        apiRequest: suspend () -> V

    ): Either<AppError, V> = try {
        Either.Value(value = apiRequest())
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than mapped so that coroutine cancellation keeps
        // propagating; turning it into Either.Error would let a cancelled coroutine carry on as if
        // the request had merely failed.
        throw e
    } catch (e: ApiException) {
        Either.Error(error = e.convertToAppError())
    } catch (e: SocketTimeoutException) {
        Either.Error(error = ApiError.Timeout(message = "${e::class.java}: ${e.message ?: "No more information"}"))
    } catch (e: IOException) {
        Either.Error(error = ApiError.ConnectionError(messageNullable = "${e::class.java}: ${e.message ?: "IO Exception"}"))
    } catch (e: JsonDataException) {
        Either.Error(
            error = DeserializationError.JsonDeserializationError(
                message = e.message ?: "Json parsing failed",
                json = "",
                exception = e
            )
        )
    } catch (e: Exception) {
        // Any other exception becomes InvalidContent, with a message built from the exception's
        // class and message.
        Either.Error(error = ApiError.InvalidContent(message = "${e::class.java}: ${e.message ?: "No more information"}"))
    }

    /**
     * The status code is matched first, then the errorType string. An unlisted type falls back to
     * that status's general error, and an unlisted status becomes UnknownApiError carrying the
     * code, type and message. The 400, 404, 409, 422 and 429 branches substitute a default text
     * for a missing message, while the 403, 500 and 503 branches pass errorMessage through even
     * when it is null.
     */
    private fun ApiException.convertToAppError(): AppError {
        return when (responseCode) {
            400 -> when (errorType) {
                "E_INVALID_CREDENTIALS" -> ApiError.BadRequestError.InvalidCredentialsError(errorMessage ?: "Bad request")
                else -> ApiError.BadRequestError(errorMessage ?: "Bad request")
            }

            // Any 401 whose type is not one of the three expired-token cases maps to
            // LoginRequired, which carries no message.
            401 -> when (errorType) {
                "E_REFRESH_TOKEN_EXPIRED" -> ApiError.UnauthorizedError.RefreshTokenExpiredError(errorMessage ?: "Unauthorized")
                "E_VERIFY_EMAIL_TOKEN_EXPIRED" -> ApiError.UnauthorizedError.VerifyEmailTokenExpiredError(errorMessage ?: "Unauthorized")
                "E_RESET_PASSWORD_TOKEN_EXPIRED" -> ApiError.UnauthorizedError.ResetPasswordTokenExpiredError(errorMessage ?: "Unauthorized")
                else -> AppError.LoginRequired
            }

            403 -> when (errorType) {
                "E_MAXIMUM_NUMBER_OF_PLAYERS_REACHED" -> ApiError.ForbiddenError.MaximumPlayersInGameReached(errorMessage)
                "E_PLAYER_IS_NOT_ACTIVE_IN_GAME" -> ApiError.ForbiddenError.PlayerNotActiveInGame(errorMessage)
                "E_GAME_TARGET_ALREADY_SENT" -> ApiError.ForbiddenError.GameTargetAlreadySent(errorMessage)
                "E_ACCOUNT_BANNED" -> ApiError.ForbiddenError.AccountBannedError(errorMessage)
                "E_NOT_ENOUGH_EXTRA_LIVES" -> ApiError.ForbiddenError.NotEnoughExtraLives(errorMessage)
                "E_EXTRA_LIFE_CANNOT_BE_USED" -> ApiError.ForbiddenError.ExtraLiveCannotBeUsed(errorMessage)
                "E_NOT_ENOUGH_COINS" -> ApiError.ForbiddenError.NotEnoughCoinsError(errorMessage)
                "E_GAME_IS_NOT_ACCEPTING_NEW_PLAYERS" -> ApiError.ForbiddenError.GameIsNotAcceptingNewPlayers(errorMessage)
                else -> ApiError.ForbiddenError(errorMessage)
            }

            404 -> {
                val msg = errorMessage ?: "Record not found"
                when (errorType) {
                    "E_MEDIA_NOT_FOUND" -> ApiError.RecordNotFoundError.MediaNotFoundError(message = msg)
                    "E_PRIZE_NOT_FOUND" -> ApiError.RecordNotFoundError.PrizeNotFoundError(message = msg)
                    "E_GAME_NOT_FOUND" -> ApiError.RecordNotFoundError.GameNotFoundError(message = msg)
                    "E_VENUE_NOT_FOUND" -> ApiError.RecordNotFoundError.VenueNotFoundError(message = msg)
                    "E_EVENT_NOT_FOUND" -> ApiError.RecordNotFoundError.EventNotFoundError(message = msg)
                    "E_PLAYER_GAME_DATA_NOT_FOUND" -> ApiError.RecordNotFoundError.GamePlayerDataNotFoundError(message = msg)
                    "E_PLAYER_DATA_NOT_FOUND" -> ApiError.RecordNotFoundError.PlayerNotFound(message = msg)
                    "E_ACCOUNT_NOT_FOUND" -> ApiError.RecordNotFoundError.EAccountNotFoundError(message = msg)
                    else -> ApiError.RecordNotFoundError(message = msg)
                }
            }

            409 -> {
                val msg = errorMessage ?: "Conflict error"
                when (errorType) {
                    "E_USER_NOT_ELIMINATED" -> ConflictError.UserNotEliminated(message = msg)
                    "E_PURCHASE_ALREADY_PROCESSED" -> ConflictError.PurchaseAlreadyProcessedError(message = msg)
                    "E_EXISTING_SOCIAL_ACCOUNT" -> ConflictError.ExistingSocialAccount(message = msg)
                    "E_GAME_PRODUCT_ALREADY_PURCHASED" -> ConflictError.GameAlreadyPurchasedError(message = msg)
                    "E_EXTRA_LIFE_USED" -> ConflictError.ExtraLiveUsed(message = msg)
                    else -> ConflictError(messageNullable = msg)
                }
            }

            422 -> {
                val msg = errorMessage ?: "Validation error"
                when (errorType) {
                    "E_INVALID_QUERY_STRING" -> ApiError.ValidationError.InvalidRequestQueryStringError(message = msg)
                    "E_INVALID_BODY" -> ApiError.ValidationError.InvalidRequestBodyError(message = msg)
                    "E_INVALID_PARAMS" -> ApiError.ValidationError.InvalidRequestParamsError(message = msg)
                    "E_INVALID_REQUEST" -> ApiError.ValidationError.InvalidRequestError(message = msg)
                    else -> ApiError.ValidationError(message = msg)
                }
            }

            429 -> when (errorType) {
                "E_ADS_LIMIT_REACHED" -> {
                    // retryAfter is read only when data is a Map and the value is a Number. For
                    // example, a retryAfter of 30 gives a 30-second Duration, while a missing key,
                    // non-map data or a string value gives null. toLong truncates fractions, so
                    // 2.9 becomes 2 seconds.
                    ApiError.SentTooManyRequestsError.AdsLimitReached(
                        errorMessage ?: "Too many requests",
                        (data as? Map<*, *>)?.get("retryAfter")?.let {
                            (it as? Number)?.toLong()?.let { seconds ->
                                Duration.ofSeconds(seconds)
                            }
                        }
                    )
                }

                else -> ApiError.SentTooManyRequestsError(errorMessage ?: "Too many requests")
            }

            500 -> when (errorType) {
                "E_EMAIL_SENDER_ERROR" -> ApiError.InternalServerError.SendEmailError(errorMessage)
                else -> ApiError.InternalServerError(errorMessage)
            }

            503 -> ApiError.ServiceUnavailableError(errorMessage)

            else -> ApiError.UnknownApiError(code = responseCode, type = errorType, messageNullable = errorMessage)
        }
    }
}
