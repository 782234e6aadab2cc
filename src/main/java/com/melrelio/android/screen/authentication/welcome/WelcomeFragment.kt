/*
 * Shows the welcome screen and routes what the user does there to navigation or sign-in. User
 * actions from the view component pass through welcomeActionConsumer. A result left by the
 * get-started dialog is read from this destination's back stack entry when the screen resumes.
 * Google sign-in runs as a separate activity, and its result comes back through onActivityResult
 * to the state holder. The state holder's state drives the view, and onStart and onStop switch its
 * video state between PLAY and STOP.
 */
package com.melrelio.android.screen.authentication.welcome

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentWelcomeBinding
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.getSignedInAccountFromIntent
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.authentication.welcome.getStarted.GetStartedAction
import com.melrelio.android.screen.common.Action
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.main.ScreenProperties
import com.melrelio.android.service.PurchasesCheckService
import com.melrelio.android.shared.Password
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.launch

class WelcomeFragment(
    private val errorDelegate: ErrorDelegate,
    private val googleSignInClient: GoogleSignInClient,
) :
    MelreLioFragment<FragmentWelcomeBinding>() {

    override val screenProperties: ScreenProperties =
        ScreenProperties(true, true, true, true)

    /**
     * Fragment-scoped state holder, so it survives view recreation; the view component reads its
     * state, and this fragment also writes its video state directly.
     */
    private val stateHolder: WelcomeStateHolder by viewModels()

    /**
     * Each action is logged to both the logger and the crash reporter, then handled in a coroutine
     * that runs only while the fragment is at least started.
     */
    private val welcomeActionConsumer: ActionConsumer<WelcomeAction> = object :
        ActionConsumer<WelcomeAction> {
        override fun onAction(action: WelcomeAction) {
            Logger.instance.d("Action: $action")
            CrashReporter.instance.log("Action: $action")
            lifecycleScope.launchWhenStarted {
                when (action) {
                    is WelcomeAction.OnStartClicked -> activityNavigation.navigate(
                        WelcomeFragmentDirections.getStarted(
                            action.email,
                            action.firstName,
                            action.lastName
                        )
                    )
                    is WelcomeAction.CredentialReceived -> throw NullPointerException()
                    is WelcomeAction.SignIn -> {
                        // The action's password value is rewrapped in a Password, and !! throws if
                        // email or password is null.
                        stateHolder.signIn(action.email!!, Password(action.password!!.value))
                    }
                    is WelcomeAction.NavigateToHome -> {
                        // The purchases check service is started as a foreground service first,
                        // then the app navigates to home.
                        ContextCompat.startForegroundService(
                            requireContext(),
                            PurchasesCheckService.newIntent(requireContext())
                        )
                        activityNavigation.navigate(ActionOnlyNavDirections(R.id.home_fragment))
                    }
                }
            }
        }
    }

    override fun bindComponents(binding: FragmentWelcomeBinding, savedState: Bundle?) {
        // Adds the IME, navigation bar and status bar insets as a bottom margin, keeping the
        // indicator clear of the keyboard and system bars.
        binding.indicator.applyInsetter {
            type(ime = true, navigationBars = true, statusBars = true) {
                margin(bottom = true)
            }
        }
        bindTo(
            WelcomeViewComponent(this, binding, welcomeActionConsumer, errorDelegate),
            stateHolder.state
        )
        // The welcome destination's own back stack entry is observed because the dialog's result
        // lands in that entry's savedStateHandle and the entry resumes once the dialog closes.
        val entry = activityNavigation.getBackStackEntry(R.id.welcome_fragment)
        // Handles the result left by the "get started" dialog once this screen resumes
        val observer = LifecycleEventObserver { _, event ->
            if (event != Lifecycle.Event.ON_RESUME) return@LifecycleEventObserver
            // Any stored Action that is not a GetStartedAction would make this cast throw.
            val result =
                entry.savedStateHandle.get<Action>("GET_STARTED_ACTION_KEY") as GetStartedAction?
            if (result != null) {
                when (result) {
                    is GetStartedAction.OnSignInClicked -> activityNavigation.navigate(WelcomeFragmentDirections.signInFragment(email = result.email))
                    is GetStartedAction.OnSignUpClicked -> activityNavigation.navigate(
                        WelcomeFragmentDirections.signUp(
                            firstName = result.firstName,
                            lastName = result.lastName,
                            email = result.email
                        )
                    )
                    GetStartedAction.OnGoogleSignInClicked -> {
                        startActivityForResult(googleSignInClient.signInIntent, GOOGLE_SIGN_IN)
                    }
                }
            }
            // The key is cleared on every resume, whether or not a result was found, so each
            // result is acted on once and a later resume does not repeat the navigation.
            entry.savedStateHandle.remove<Action>("GET_STARTED_ACTION_KEY")
        }
        // The entry's lifecycle outlives this view, so the observer is removed when the view is
        // destroyed; otherwise each recreated view would add another observer.
        entry.lifecycle.addObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                entry.lifecycle.removeObserver(observer)
            }
        })
    }

    /**
     * PLAY is set after the base start and STOP before the base stop, so the state reads STOP
     * whenever the fragment is not started.
     */
    override fun onStart() {
        super<MelreLioFragment>.onStart()
        stateHolder._state.value = stateHolder._state.value.setVideoState(VideoViewState.PLAY)
    }

    override fun onStop() {
        stateHolder._state.value = stateHolder._state.value.setVideoState(VideoViewState.STOP)
        super<MelreLioFragment>.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.instance.d("Request code: $requestCode")
        // Only the Google sign-in request started from the get-started result is handled; other
        // request codes fall through untouched.
        if (requestCode == GOOGLE_SIGN_IN) {
            lifecycleScope.launch {
                when (val credential = getSignedInAccountFromIntent(data)) {
                    is Either.Error -> {
                        // A user-cancelled Google sign-in is ignored silently; every other error
                        // is passed to the state holder.
                        if (credential.error !is AppError.GoogleSignInError.SignInCancelledError) {
                            stateHolder.error(credential.error)
                        }
                    }
                    is Either.Value -> {
                        // The signed-in account goes straight to the state holder, which performs
                        // the sign-in.
                        stateHolder.signInWithGoogle(credential.value)
                    }
                }
            }
        }
    }

    /**
     * attachToRoot is false because the fragment framework attaches the view itself.
     */
    override fun inflateView(inflater: LayoutInflater, root: ViewGroup?): FragmentWelcomeBinding =
        FragmentWelcomeBinding.inflate(inflater, root, false)

    private companion object {
        // Request code shared by startActivityForResult and the check in onActivityResult.
        const val GOOGLE_SIGN_IN: Int = 9001
    }
}
