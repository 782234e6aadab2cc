/*
 * Defines the app's sealed hierarchy of error values, all of them Throwables, grouped by source:
 * general mapping and deserialization, LED HTTP replies, backend API replies by HTTP status, ads
 * and consent, database, billing, Google sign-in, Firestore and Remote Config. Each concrete case
 * supplies its own message and cause, most often by falling back from an optional messageNullable,
 * or from a wrapped exception's text, to a fixed default. Because the roots are sealed, a when
 * over AppError or any sealed branch can be exhaustive. The open status classes still allow a
 * plain instance where no more specific subclass fits.
 */
package com.melrelio.domain

import java.time.Duration

/**
 * Calls Throwable with no arguments, so the message and cause that callers see come only from the
 * overrides in this hierarchy, never from the Throwable constructor.
 */
sealed class AppError : Throwable() {

    /**
     * Redeclared abstract so every concrete subclass must decide its cause: most either expose a
     * wrapped Throwable or set it to null.
     */
    abstract override val cause: Throwable?

    abstract override val message: String?

    // <editor-fold desc="General Errors">

    data class MappingError(
        override val message: String,
        val mappingFrom: Any?,
        val exception: Throwable,
    ) : AppError() {
        // Exposes the wrapped exception as the Throwable cause so stack traces chain back to the
        // failure, while mappingFrom keeps the input that could not be mapped.
        override val cause: Throwable = exception
    }

    /**
     * Both fields default to null, so UnknownError() is valid and reads "Unknown error" with no
     * cause.
     */
    data class UnknownError(
        val messageNullable: String? = null,
        override val cause: Throwable? = null,
    ) : AppError() {
        override val message: String get() = messageNullable ?: "Unknown error"
    }

    /**
     * Both cases keep the raw input text (json or snapshotString) beside the exception, so a
     * failed parse can be logged together with what was being parsed.
     */
    sealed class DeserializationError : AppError() {
        data class JsonDeserializationError(
            override val message: String,
            val json: String,
            val exception: Throwable,
        ) : DeserializationError() {
            override val cause: Throwable = exception
        }

        data class FirestoreDeserializationError(
            override val message: String,
            val snapshotString: String,
            val exception: Throwable,
        ) : DeserializationError() {
            override val cause: Throwable = exception
        }
    }
    // </editor-fold>

    // <editor-fold desc="LED Errors">
    sealed class LedError : AppError() {
        /**
         * LED errors describe replies rather than wrap exceptions, so none of them has a cause.
         */
        override val cause: Throwable? = null

        /**
         * Open so a status code without a dedicated subclass can still be reported as a plain
         * HttpError. The message is stored once at construction, e.g. HttpError(500, null).message
         * is "LED error".
         */
        open class HttpError(
            val statusCode: Int,
            messageNullable: String?,
        ) : LedError() {
            override val message: String =
                messageNullable ?: "LED error"

            /**
             * Each subclass fixes its status code and overrides message with its own default, so
             * BadRequestError() reads "Bad request" rather than the parent's "LED error".
             */
            data class BadRequestError(
                val messageNullable: String? = null
            ) : HttpError(400, messageNullable) {
                override val message: String get() = messageNullable ?: "Bad request"
            }

            data class UnauthorizedError(
                val messageNullable: String? = null
            ) : HttpError(401, messageNullable) {
                override val message: String get() = messageNullable ?: "Unauthorized"
            }

            data class TooManyRequestsError(
                val messageNullable: String? = null
            ) : HttpError(429, messageNullable) {
                override val message: String get() = messageNullable ?: "Too many requests"
            }

            /**
             * Applies to plain HttpError instances only, because this override is not final and
             * the data class subclasses generate their own toString.
             */
            override fun toString(): String {
                return "HttpError(statusCode=$statusCode, message='$message')"
            }
        }

        /**
         * Unlike HttpError, message stays null when no text is given, and errorCode is kept
         * exactly as received.
         */
        data class UnknownError(
            val errorCode: Int,
            val messageNullable: String?,
        ) : LedError() {
            override val message: String? = messageNullable
        }
    }
    // </editor-fold>

    // <editor-fold desc="API Backend errors">
    sealed class ApiError : AppError() {
        override val cause: Throwable? = null

        /**
         * Catch-all for backend replies that match no specific case; it keeps the numeric code and
         * the optional type string alongside the text.
         */
        data class UnknownApiError(
            val code: Int,
            val type: String?,
            val messageNullable: String?,
        ) : ApiError() {
            override val message: String get() = messageNullable ?: "Unknown error"
        }

        data class InvalidContent(override val message: String) : ApiError()

        data class ConnectionError(
            val messageNullable: String?
        ) : ApiError() {
            /**
             * Lets callers write ConnectionError() and get the default "Connection unavailable"
             * text.
             */
            constructor() : this(null)

            override val message: String = messageNullable ?: "Connection unavailable"
        }

        data class ServiceUnavailableError(
            val messageNullable: String?
        ) : ApiError() {
            override val message: String = messageNullable ?: "Service unavailable"
        }

        data class Timeout(override val message: String) : ApiError()

        // <editor-fold desc="HTTP 400">
        open class BadRequestError(override val message: String) : ApiError() {
            /**
             * Passes the same text to the parent and overrides message again, so the parent's and
             * the subclass's message always agree.
             */
            data class InvalidCredentialsError(override val message: String) : BadRequestError(message)
        }

        /**
         * Open base for 400 validation failures; the nested cases narrow the rejected part to the
         * request as a whole, its params, its body or its query string.
         */
        open class ValidationError(override val message: String) : ApiError() {
            data class InvalidRequestError(override val message: String) : ValidationError(message)
            data class InvalidRequestParamsError(override val message: String) : ValidationError(message)
            data class InvalidRequestBodyError(override val message: String) : ValidationError(message)
            data class InvalidRequestQueryStringError(override val message: String) : ValidationError(message)
        }
        // </editor-fold>


        // <editor-fold desc="HTTP 401">
        sealed class UnauthorizedError : ApiError() {
            /**
             * Each 401 case names which token expired, and none has a default text, so a message
             * must always be given.
             */
            data class RefreshTokenExpiredError(override val message: String) : UnauthorizedError()
            data class VerifyEmailTokenExpiredError(override val message: String) : UnauthorizedError()
            data class ResetPasswordTokenExpiredError(override val message: String) : UnauthorizedError()
        }
        // </editor-fold>

        // <editor-fold desc="HTTP 403">
        open class ForbiddenError(open val messageNullable: String?) : ApiError() {
            /**
             * Computed on each read rather than stored, so the fallback sees the messageNullable
             * that a subclass overrides.
             */
            override val message: String get() = messageNullable ?: "Forbidden"

            data class AccountBannedError(override val messageNullable: String?) : ForbiddenError(messageNullable){
                override val message: String get() = messageNullable ?: "Account banned"
            }
            data class GameIsNotAcceptingNewPlayers(override val messageNullable: String?) : ForbiddenError(messageNullable){
                override val message: String get() = messageNullable ?: "Game is not accepting new players"
            }
            data class MaximumPlayersInGameReached(override val messageNullable: String?) : ForbiddenError(messageNullable){
                override val message: String get() = messageNullable ?: "Maximum number of players reached"
            }
            data class NotEnoughCoinsError(override val messageNullable: String?) : ForbiddenError(messageNullable){
                override val message: String get() = messageNullable ?: "Not enough coins"
            }
            /**
             * Overrides neither messageNullable nor message, so GameTargetAlreadySent(null) reads
             * the parent's "Forbidden".
             */
            class GameTargetAlreadySent(messageNullable: String?) : ForbiddenError(messageNullable)
            class PlayerNotActiveInGame(override val messageNullable: String?) : ForbiddenError(messageNullable){
                override val message: String get() = messageNullable ?: "Player is not active in this game"
            }
            class NotEnoughExtraLives(override val messageNullable: String?) : ForbiddenError(messageNullable){
                override val message: String get() = messageNullable ?: "Not enough extra lives"
            }
            class ExtraLiveCannotBeUsed(override val messageNullable: String?): ForbiddenError(messageNullable) {
                override val message: String get() = messageNullable ?: "User cannot use extra life"
            }
        }
        // </editor-fold>

        // <editor-fold desc="HTTP 404">
        open class RecordNotFoundError(override val message: String) : ApiError() {
            /**
             * Every 404 case requires a message; as data classes, two instances with equal text
             * compare equal whatever their stack traces.
             */
            data class EAccountNotFoundError(override val message: String): RecordNotFoundError(message)
            data class GameNotFoundError(override val message: String): RecordNotFoundError(message)
            data class MediaNotFoundError(override val message: String): RecordNotFoundError(message)
            data class EventNotFoundError(override val message: String): RecordNotFoundError(message)
            data class VenueNotFoundError(override val message: String): RecordNotFoundError(message)
            data class PrizeNotFoundError(override val message: String): RecordNotFoundError(message)
            data class GamePlayerDataNotFoundError(override val message: String): RecordNotFoundError(message)
            data class PlayerNotFound(override val message: String): RecordNotFoundError(message)
        }
        // </editor-fold>

        // <editor-fold desc="HTTP 409">
        open class ConflictError(open val messageNullable: String?) : ApiError() {
            /**
             * The subclasses below take a non-null message and override message with it, so the
             * "Conflict error" fallback only appears on a plain ConflictError(null).
             */
            override val message: String get() = messageNullable ?: "Conflict error"

            data class PurchaseAlreadyProcessedError(override val message: String) : ConflictError(message)
            data class GameAlreadyPurchasedError(override val message: String) : ConflictError(message)
            data class ExistingSocialAccount(override val message: String) : ConflictError(message)
            data class ExtraLiveUsed(override val message: String) : ConflictError(message)
            data class UserNotEliminated(override val message: String) : ConflictError(message)
        }
        // </editor-fold>

        // <editor-fold desc="HTTP 429">
        open class SentTooManyRequestsError(open val messageNullable: String?) : ApiError() {
            override val message: String get() = messageNullable ?: "Too many requests"

            /**
             * retryAfter is an optional Duration carried alongside the 429 text and is null when
             * none was supplied.
             */
            data class AdsLimitReached(
                override val message: String,
                val retryAfter: Duration?
            ) : SentTooManyRequestsError(message)

        }
        // </editor-fold>

        // <editor-fold desc="HTTP 500">
        open class InternalServerError(open val messageNullable: String?) : ApiError() {
            override val message: String get() = messageNullable ?: "Internal server error"

            /**
             * Overrides both messageNullable and message, so a null text reads "Send email error"
             * instead of "Internal server error".
             */
            data class SendEmailError(override val messageNullable: String?) : InternalServerError(messageNullable){
                override val message: String get() = messageNullable ?: "Send email error"
            }
        }
        // </editor-fold>
    }
    // </editor-fold>

    sealed class AdsError : AppError() {
        /**
         * Ads errors carry no cause; the ConsentUpdateError case below replaces this with its own
         * value.
         */
        override val cause: Throwable? = null

        sealed class RewardedAdsError : AdsError() {

            /**
             * Argument-free cases are objects, so each is one shared instance that a when can
             * match by identity.
             */
            object InternalError : RewardedAdsError() {
                override val message: String = "Internal ads error"
            }

            object InvalidRequestError : RewardedAdsError() {
                override val message: String = "Invalid ads request"
            }

            object EmptyAdInventoryError : RewardedAdsError() {
                override val message: String = "No available ads found"
            }

            object ConnectionError : RewardedAdsError() {
                override val message: String = "Could not connect to AdMob"
            }

            object UnknownError : RewardedAdsError() {
                override val message: String = "Unknown error"
            }
        }

        sealed class ShowingAdError : AdsError() {

            /**
             * Default text for the group; every object below replaces it with a more specific one.
             */
            override val message = "Failed to show ad"

            object AdReusedError : ShowingAdError() {
                override val message: String = "Rewarded Ad has already been shown"
            }

            object AppNotInForegroundError : ShowingAdError() {
                override val message: String = "Ad cannot be shown when app is not in foreground"
            }

            object InternalAdError : ShowingAdError() {
                override val message: String = "Internal AdMob error"
            }

            object AdNotReadyError : ShowingAdError() {
                override val message: String = "Ad not ready"
            }

            object UnknownError : ShowingAdError() {
                override val message: String = "Unknown error"
            }
        }

        object ConsentNotGrantedError : AdsError() {
            override val message: String = "Cannot show ad without consent."
        }

        /**
         * Copies the wrapped AppError's message and cause rather than keeping the error itself, so
         * the cause chain skips that error and goes straight to its cause. For example, wrapping
         * ConsentUpdateError("x") gives message "x" and a null cause.
         */
        class ConsentCheckError(error: AppError) : AdsError() {
            override val message = error.message
            override val cause = error.cause
        }

        data class ConsentUpdateError(
            private val messageNullable: String? = null,
            override val cause: Throwable? = null,
        ) : AdsError() {
            /**
             * Falls back in three steps. ConsentUpdateError(cause = e), where e.message is
             * "timeout", reads "timeout". With neither text nor a cause message, it reads "Consent
             * update error".
             */
            override val message get() = messageNullable ?: cause?.message ?: "Consent update error"
        }

        data class ConsentFormLoadError(
            val messageNullable: String?
        ): AdsError() {
            override val cause: Throwable? = null
            override val message: String
                get() = messageNullable ?: "Consent form loading error"
        }
    }

    // <editor-fold desc="Database Errors">
    sealed class DatabaseError : AppError() {
        override val cause: Throwable? = null

        data class TransactionError(private val messageNullable: String? = null) : DatabaseError() {
            override val message = "Error occurred during transaction"
        }
    }
    // </editor-fold>

    // <editor-fold desc="Billing Errors">
    data class BillingError(
        val error: Throwable
    ) : AppError() {
        /**
         * Keeps the billing Throwable as cause and reuses its text, so an exception whose message
         * is null becomes "Purchase error".
         */
        override val cause: Throwable = error
        override val message: String = error.message ?: "Purchase error"
    }
    // </editor-fold>

    // <editor-fold desc="Google Sign-In Errors">
    sealed class GoogleSignInError : AppError() {
        /**
         * Takes the cause's localizedMessage, which can differ from message when the exception
         * localizes its text; the fixed sentence is used only when that is null.
         */
        data class SignInFailedError(override val cause: Throwable) : GoogleSignInError() {
            override val message: String =
                cause.localizedMessage ?: "The sign in attempt didn't succeed with the current account"
        }
        data class SignInCancelledError(override val cause: Throwable) : GoogleSignInError() {
            override val message: String =
                cause.localizedMessage ?: "The sign in was cancelled by the user"
        }
        data class SignInCurrentlyInProgressError(override val cause: Throwable) : GoogleSignInError() {
            override val message: String =
                cause.localizedMessage ?: "A sign in process is currently in progress and the current one cannot continue"
        }

        /**
         * The cause is optional here, so UnknownError() reads "Unknown error" with a null cause.
         */
        data class UnknownError(override val cause: Throwable? = null) : GoogleSignInError() {
            override val message: String =
                cause?.localizedMessage ?: "Unknown error"
        }
    }
    // </editor-fold>

    object LoginRequired : AppError() {
        /**
         * A single shared Throwable with no cause; because Throwable fills in its stack trace at
         * construction, the trace shows where the object was first created, not where it is later
         * thrown.
         */
        override val message: String = ""
        override val cause: Throwable? = null
    }

    /**
     * Same shape as LoginRequired, but its values come from getters and are produced on each read.
     */
    object MissingNameError: AppError() {
        override val message: String
            get() = ""
        override val cause: Throwable?
            get() = null
    }

    // <editor-fold desc="Firestore Errors">
    sealed class FirestoreError : AppError() {
        /**
         * Each Firestore case supplies only exception; cause and message are derived from it on
         * every read, so an exception with a null message reads "Unknown".
         */
        abstract val exception: Throwable
        override val cause: Throwable get() = exception
        override val message: String get() = exception.message ?: "Unknown"

        /**
         * An invalid Firestore path was used.
         */
        data class InvalidPathError(override val exception: Throwable) : FirestoreError()

        /**
         * Firestore encountered an unknown error.
         */
        data class UnknownError(override val exception: Throwable) : FirestoreError()

        /**
         * Firestore was aborted.
         */
        data class AbortedError(override val exception: Throwable) : FirestoreError()

        /**
         * The resource already exists.
         */
        data class AlreadyExistsError(override val exception: Throwable) : FirestoreError()

        /**
         * Firestore request was cancelled.
         */
        data class CancelledError(override val exception: Throwable) : FirestoreError()

        /**
         * Unrecoverable data loss or corruption.
         */
        data class DataLossError(override val exception: Throwable) : FirestoreError()

        /**
         * Firestore timed out before the request could be completed.
         */
        data class DeadlineExceededError(override val exception: Throwable) : FirestoreError()

        /**
         * Firestore precondition failed.
         */
        data class FailedPreconditionError(override val exception: Throwable) : FirestoreError()

        /**
         * Firestore encountered an internal error.
         */
        data class InternalError(override val exception: Throwable) : FirestoreError()

        /**
         * Firestore was given an invalid argument.
         */
        data class InvalidArgumentError(override val exception: Throwable) : FirestoreError()

        /**
         * A specified resource is not found.
         */
        data class NotFoundError(override val exception: Throwable) : FirestoreError()

        /**
         * An operation was attempted past the valid range.
         */
        data class OutOfRangeError(override val exception: Throwable) : FirestoreError()

        /**
         * Caller does not have permission to execute a particular operation.
         */
        data class PermissionDeniedError(override val exception: Throwable) : FirestoreError()

        /**
         * A resource has been exhausted.
         */
        data class ResourceExhaustedError(override val exception: Throwable) : FirestoreError()

        /**
         * The request does not have valid authentication credentials for the operation.
         */
        data class UnauthenticatedError(override val exception: Throwable) : FirestoreError()

        /**
         * The service is currently unavailable.
         */
        data class UnavailableError(override val exception: Throwable) : FirestoreError()

        /**
         * Operation is not implemented or not supported.
         */
        data class UnimplementedError(override val exception: Throwable) : FirestoreError()
    }
    // </editor-fold>

    sealed class RemoteConfigError : AppError() {
        /**
         * Follows the same pattern as FirestoreError: subclasses give only the exception, and the
         * getters below derive cause and message from it.
         */
        abstract val exception: Throwable

        override val cause: Throwable
            get() = exception

        override val message: String
            get() = exception.message ?: "Unknown"

        /**
         * All three cases are data classes, so equality and toString depend only on the wrapped
         * exception.
         */
        data class FetchLimitExceededError(override val exception: Throwable) : RemoteConfigError()
        data class InternalError(override val exception: Throwable) : RemoteConfigError()
        data class UnknownError(override val exception: Throwable) : RemoteConfigError()
    }
}
