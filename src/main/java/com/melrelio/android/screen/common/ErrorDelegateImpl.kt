/*
 * Turns an app error into a user-facing reaction. It logs the error first. Depending on the
 * error's kind, it then moves the hosting activity to the missing-names or welcome screen, or
 * shows a snackbar whose text comes from resolveErrorMessage. Navigation goes through the activity
 * found from the view's context, cast to MelreLioActivityContract; when that cast fails, the
 * failure is logged and reported as non-fatal instead. After the reaction has been started, any
 * underlying cause is sent to the crash reporter.
 */
package com.melrelio.android.screen.common

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.melrelio.android.R
import com.melrelio.android.screen.MelreLioActivityContract
import com.melrelio.android.shared.ads.AdsManager
import com.melrelio.domain.AppError
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ErrorDelegateImpl(
    private val app: Application,
    private val adsManager: AdsManager,
    private val userRepository: UserRepository,
    private val appContext: Context
) : ErrorDelegate {

    // Walks the context wrappers up to the hosting activity.
    private val View.activity: AppCompatActivity
        get() {
            var context: Context = this.context
            // A context that is neither an activity nor a ContextWrapper ends the loop, so the
            // getter throws IllegalStateException for a view that no activity hosts.
            while (context is ContextWrapper) {
                if (context is AppCompatActivity) {
                    return context
                }
                context = context.baseContext
            }
            error("There is no activity attached")
        }

    private fun navigateToWelcomeScreen(view: View) {
        // The coroutine runs in GlobalScope, so no screen scope cancels it; Main.immediate starts
        // it without a redispatch when already on the main thread.
        GlobalScope.launch(Dispatchers.Main.immediate) {
            // Ad consent is cleared before signing out, and both happen only for a signed-in user.
            if (userRepository.isSignedIn()) {
                adsManager.clearUserConsent()
                userRepository.signOut()
            }

            val contract = view.activity as? MelreLioActivityContract
            // Without the contract the activity is finished after logging and reporting, so the
            // user still leaves the current screen.
            if (contract == null) {
                Logger.instance.e("Activity ${view.activity} can't navigate to welcome screen", null)
                CrashReporter.instance.reportNonFatal(
                    Throwable("Activity ${view.activity} can't navigate to welcome screen")
                )
                view.activity.finish()
                return@launch
            }
            contract.navigateToWelcomeScreen()
        }
    }

    override fun resolveError(
        view: View,
        error: AppError,
        block: ((AppError) -> Unit)?
    ) {
        // When a cause exists it is logged as the throwable; otherwise only the message is logged,
        // as an empty string if it is null.
        error.cause?.let {
            Logger.instance.e(it, error.message, null)
        } ?: Logger.instance.e(error.message.orEmpty(), null)

        // Each error takes the first matching branch: named kinds navigate or show their raw
        // message, and every other kind goes through resolveErrorMessage.
        when (error) {
            is AppError.MissingNameError -> {
                val contract = view.activity as? MelreLioActivityContract
                // Unlike the welcome path, a missing contract here only logs and reports, and the
                // activity stays open.
                if (contract == null) {
                    Logger.instance.e("Activity ${view.activity} can't navigate to missing names screen", null)
                    CrashReporter.instance.reportNonFatal(
                        Throwable("Activity ${view.activity} can't navigate to missing names screen")
                    )
                } else {
                    contract.navigateToMissingNamesScreen()
                }
            }
            is AppError.LoginRequired,
            is AppError.FirestoreError.PermissionDeniedError -> {
                navigateToWelcomeScreen(view)
            }
            is AppError.BillingError -> {
                // Billing errors show their own message rather than a mapped string.
                Snackbar.make(view, error.message.orEmpty(), Snackbar.LENGTH_LONG)
                    .show()
            }
            else -> {
                // With a block, the snackbar stays until it is dismissed; tapping retry passes the
                // same error back to the block. The retry label comes from appContext, while
                // message texts come from app.
                if (block != null) {
                    Snackbar
                        .make(
                            view,
                            resolveErrorMessage(error),
                            Snackbar.LENGTH_INDEFINITE
                        )
                        .setAction(appContext.getString(R.string.retry)) { block.invoke(error) }
                        .show()
                } else {
                    // Without a block, deserialization and mapping errors stay on screen until
                    // dismissed, and all other errors use the long duration.
                    Snackbar
                        .make(
                            view,
                            resolveErrorMessage(error),
                            if (error is AppError.DeserializationError || error is AppError.MappingError) Snackbar.LENGTH_INDEFINITE else Snackbar.LENGTH_LONG
                        )
                        .show()
                }
            }
        }

        // The cause, not the AppError, is reported, and errors without a cause are not reported
        // here.
        error.cause?.let {
            CrashReporter.instance.reportNonFatal(it)
        }
    }

    /**
     * Maps known error subtypes to resource strings. Nested whens pick specific conflict,
     * forbidden and rewarded-ad cases. Unmapped errors fall back to their own message, or an empty
     * string if it is null. For example, ApiError.ConnectionError yields
     * R.string.error_connection, while an unlisted ConflictError subtype yields its message.
     */
    private fun resolveErrorMessage(e: AppError): String = when (e) {
        is AppError.ApiError.ConflictError -> when (e) {
            is AppError.ApiError.ConflictError.GameAlreadyPurchasedError -> {
                app.getString(R.string.error_already_joined_game)
            }
            is AppError.ApiError.ConflictError.ExtraLiveUsed -> {
                app.getString(R.string.user_already_used_extra_life_in_the_game)
            }
            is AppError.ApiError.ConflictError.UserNotEliminated -> {
                app.getString(R.string.user_is_not_eliminated)
            }
            else -> {
                e.message.orEmpty()
            }
        }
        is AppError.ApiError.ForbiddenError -> when (e) {
            is AppError.ApiError.ForbiddenError.GameTargetAlreadySent -> {
                app.getString(R.string.error_game_target_already_sent)
            }
            is AppError.ApiError.ForbiddenError.MaximumPlayersInGameReached -> {
                app.getString(R.string.error_game_maximum_players_reached)
            }
            is AppError.ApiError.ForbiddenError.NotEnoughCoinsError -> {
                app.getString(R.string.error_not_enough_coins_to_join_game)
            }
            is AppError.ApiError.ForbiddenError.NotEnoughExtraLives -> {
                app.getString(R.string.user_does_not_have_enough_extra_lives)
            }
            is AppError.ApiError.ForbiddenError.ExtraLiveCannotBeUsed -> {
                app.getString(R.string.user_can_not_use_extra_live)
            }
            else -> {
                e.message.orEmpty()
            }
        }
        is AppError.ApiError.ConnectionError -> {
            app.getString(R.string.error_connection)
        }
        is AppError.ApiError.ServiceUnavailableError -> {
            app.getString(R.string.error_service_unavailable)
        }
        is AppError.ApiError.BadRequestError.InvalidCredentialsError -> {
            app.getString(R.string.error_invalid_credentials)
        }
        is AppError.ApiError.RecordNotFoundError.EAccountNotFoundError -> {
            app.getString(R.string.error_user_not_found)
        }
        is AppError.DeserializationError -> {
            // Deserialization and mapping errors share one message.
            app.getString(R.string.error_parsing_mapping)
        }
        is AppError.MappingError -> {
            app.getString(R.string.error_parsing_mapping)
        }
        is AppError.AdsError.RewardedAdsError -> when (e) {
            is AppError.AdsError.RewardedAdsError.EmptyAdInventoryError -> {
                app.getString(R.string.error_ads_empty_inventory)
            }
            // This case compares by equality instead of a type check.
            AppError.AdsError.RewardedAdsError.ConnectionError -> {
                app.getString(R.string.error_ads_connection)
            }
            else -> {
                // Any other rewarded-ad error gets the generic unexpected-ads text, not its own
                // message.
                app.getString(R.string.error_ads_unexpected)
            }
        }
        is AppError.AdsError.ConsentNotGrantedError -> {
            app.getString(R.string.error_ads_consent_not_granted)
        }
        else -> {
            e.message.orEmpty()
        }
    }
}
