/*
 * Drives a lazily inflated LED web view from LedViewState and turns its load failures into
 * LedAction events. onInflated installs a WebViewClient that logs and reports failures, blanks the
 * page on fatal ones and sends LedAction.Error to the action consumer. onRender loads the URL
 * built from the application properties and the state's tokens, sets visibility, and passes any
 * error held in state to the error delegate before sending ConsumeError. Instances come from the
 * assisted Factory, with the owner, stub and consumer supplied by the caller.
 */
package com.melrelio.android.feature.game.screen.scouting.led

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewStub
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.melrelio.android.feature.game.databinding.CompLedBinding
import com.melrelio.android.game.R
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.LazyUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.AppError.LedError
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.net.HttpURLConnection

@SuppressLint("setJavaScriptEnabled")
class LedViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted ledStub: ViewStub,
    @Assisted private val actionConsumer: ActionConsumer<LedAction>,
    private val applicationProperties: ApplicationProperties,
    private val errorDelegate: ErrorDelegate
) : LazyUiComponent<CompLedBinding, LedViewState>(componentOwner, ledStub, LedViewState()) {
    override fun bindView(inflated: View): CompLedBinding = CompLedBinding.bind(inflated)

    override fun onDestroy(binding: CompLedBinding?) {
        // The safe call skips destroy when no binding is passed.
        binding?.led?.destroy()
    }

    override fun onInflated(binding: CompLedBinding) {
        binding.led.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)

                // ERROR_UNKNOWN and ERROR_UNSAFE_RESOURCE are ignored without logging; any other
                // code is logged, reported, blanks the page and is sent as a fatal error (first
                // argument true), whether or not it hit the main frame.
                when (error.errorCode) {
                    WebViewClient.ERROR_UNKNOWN -> Unit
                    WebViewClient.ERROR_UNSAFE_RESOURCE -> Unit
                    else -> {
                        "LED error: ${error.errorCode} | ${error.description} | isForMainFrame = ${request.isForMainFrame}".also {
                            Logger.instance.e(it, null)
                            CrashReporter.instance.reportNonFatal(Throwable(it))
                        }
                        view.loadUrl("about:blank")

                        actionConsumer.onAction(
                            LedAction.Error(
                                true,
                                LedError.UnknownError(error.errorCode, getString(R.string.led_error))
                            )
                        )
                    }
                }
            }

            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse
            ) {
                super.onReceivedHttpError(view, request, errorResponse)

                "LED http error: ${errorResponse.statusCode} | ${errorResponse.reasonPhrase} | isForMainFrame = ${request.isForMainFrame}".also {
                    Logger.instance.e(it, null)
                    CrashReporter.instance.reportNonFatal(Throwable(it))
                }

                // Statuses 400, 401 and 429 get their own error types, and any other status
                // becomes a generic HttpError keeping its code; all carry the same led_error
                // message.
                val error = when (errorResponse.statusCode) {
                    HttpURLConnection.HTTP_BAD_REQUEST -> LedError.HttpError.BadRequestError(messageNullable = getString(R.string.led_error))
                    HttpURLConnection.HTTP_UNAUTHORIZED -> LedError.HttpError.UnauthorizedError(messageNullable = getString(R.string.led_error))
                    HTTP_TOO_MANY_REQUESTS -> LedError.HttpError.TooManyRequestsError(messageNullable = getString(R.string.led_error))
                    else -> LedError.HttpError(
                        errorResponse.statusCode,
                        getString(R.string.led_error)
                    )
                }

                // A main-frame failure blanks the page and is sent as fatal; a subresource failure
                // is sent as non-fatal, except a 429, which is then only logged and reported.
                if (request.isForMainFrame) {
                    view.loadUrl("about:blank")
                    actionConsumer.onAction(
                            LedAction.Error(true, error)
                    )
                } else if(error !is LedError.HttpError.TooManyRequestsError){
                    actionConsumer.onAction(
                            LedAction.Error(false, error)
                    )
                }
            }
        }
    }

    override fun onRender(state: LedViewState, previousState: LedViewState?) {
        state.url?.also { url ->
            if (previousState == null || previousState.url != url || state.forceLoad > previousState.forceLoad) {
                binding.led.loadUrl(
                    getString(
                        R.string.led_url,
                        applicationProperties.ledUrl, url.venueCode, url.authToken.value, url.firestoreToken.value
                    )
                )
            }
        }

        binding.led.isVisible = state.isVisible

        // ConsumeError follows the resolve so the owner can clear the error; while the state still
        // holds it, every render resolves it again.
        state.error?.also {
            errorDelegate.resolveError(binding.root, it)
            actionConsumer.onAction(
                LedAction.ConsumeError
            )
        }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            ledStub: ViewStub,
            actionConsumer: ActionConsumer<LedAction>
        ): LedViewComponent
    }

    private companion object {
        /**
         * Status 429 Too Many Requests, for which HttpURLConnection has no constant.
         */
        const val HTTP_TOO_MANY_REQUESTS = 429
    }
}
