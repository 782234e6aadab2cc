/*
 * Hosts the app's navigation container. onCreate builds a fragment factory from the application's
 * Dagger component, gets the user repository and a lazily created view-model factory, and reads
 * the sign-in state, all before the base class is created. The view-model factory becomes the
 * activity's default, so the MainStateHolder behind stateHolder is built by it. That holder's
 * conflated screen-properties channel is exposed as screenState and rewritten through
 * updateScreenProperties. The sign-in state picks the start destination of the auth graph, and
 * later navigation goes through activityNavigation.
 */
package com.melrelio.android.screen.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.melrelio.android.R
import com.melrelio.android.databinding.ActivityMainBinding
import com.melrelio.android.di.DaggerFragmentFactory
import com.melrelio.android.di.DaggerViewModelFactory
import com.melrelio.android.di.component.DaggerApplicationComponent
import com.melrelio.android.features.common.FeaturesModule
import com.melrelio.android.getApplicationComponent
import com.melrelio.android.screen.MelreLioActivityContract
import com.melrelio.android.screen.authentication.forgotPassword.ForgotPasswordFragment
import com.melrelio.android.screen.authentication.resetPassword.ResetPasswordFragment
import com.melrelio.android.screen.authentication.signIn.SignInFragment
import com.melrelio.android.screen.authentication.signUp.account_details.AccountDetailsFragment
import com.melrelio.android.screen.authentication.signUp.avatar.AvatarPickerFragment
import com.melrelio.android.screen.authentication.signUp.personal_details.PersonalDetailsFragment
import com.melrelio.android.screen.authentication.verification.VerificationDialogFragment
import com.melrelio.android.screen.authentication.verification.request.VerificationRequestFragment
import com.melrelio.android.screen.authentication.welcome.WelcomeFragment
import com.melrelio.android.screen.common.view.progress.ProgressFragment
import com.melrelio.android.screen.common.view.videoPlayer.FullScreenPlayerFragment
import com.melrelio.android.screen.home.HomeFragment
import com.melrelio.android.screen.home.MelreLioNavHostFragment
import com.melrelio.android.screen.home.MelreLioNavHostFragment_Factory
import com.melrelio.android.screen.home.events.EventsFragment
import com.melrelio.android.screen.home.events.past.PastEventsFragment
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsFragment
import com.melrelio.android.screen.home.leaderboard.LeaderboardFragment
import com.melrelio.android.screen.home.leaderboard.LeaderboardTimeFrameBottomSheetDialog
import com.melrelio.android.screen.home.profile.ProfileFragment
import com.melrelio.android.screen.home.profile.change_password.ChangePasswordFragment
import com.melrelio.android.screen.howtoplay.HowToPlayFragment
import com.melrelio.android.screen.missingNames.MissingNamesFragment
import com.melrelio.android.screen.store.HomeStoreFragment
import com.melrelio.domain.repository.UserRepository
import dagger.Lazy
import dagger.internal.DoubleCheck
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.runBlocking
import java.util.Objects
import javax.inject.Provider

class MainActivity : AppCompatActivity(), MelreLioActivityContract {

    /**
     * Assigned in onCreate from the component; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userRepository: UserRepository
    /**
     * Wrapped so the factory is built only on the first get() and reused for every later call.
     */
    lateinit var viewModelFactory: Lazy<DaggerViewModelFactory>

    /**
     * Built on first access through getDefaultViewModelProviderFactory, so it must not be touched
     * before viewModelFactory is assigned; the view model outlives configuration changes, so a
     * recreated activity gets the same channel.
     */
    private val stateHolder by viewModels<MainStateHolder>()

    // Dependencies are set up and the sign-in state is read before the activity is created
    override fun onCreate(savedInstanceState: Bundle?) = runBlocking {
        // The cast throws ClassCastException if the application returns any other component type.
        val component = getApplicationComponent(this@MainActivity) as DaggerApplicationComponent
        // Each fragment class maps to the provider that builds it; the nav host fragment uses its
        // generated factory instance instead of a component provider.
        fragmentFactory = DaggerFragmentFactory(
            mapOf(
                ProgressFragment::class.java to component.progressFragmentProvider,
                ProfileFragment::class.java to component.profileFragmentProvider,
                MissingNamesFragment::class.java to component.missingNamesFragmentProvider,
                PastEventsFragment::class.java to component.pastEventsFragmentProvider,
                EventsFragment::class.java to component.eventsFragmentProvider,
                UpcomingEventsFragment::class.java to component.upcomingEventsFragmentProvider,
                LeaderboardFragment::class.java to component.leaderboardFragmentProvider,
                HowToPlayFragment::class.java to component.howToPlayFragmentProvider,
                ChangePasswordFragment::class.java to component.changePasswordFragmentProvider,
                LeaderboardTimeFrameBottomSheetDialog::class.java to component.leaderboardTimeFrameBottomSheetDialogProvider,
                HomeStoreFragment::class.java to component.homeStoreFragmentProvider,
                MelreLioNavHostFragment::class.java to MelreLioNavHostFragment_Factory.InstanceHolder.INSTANCE as Provider<Fragment>,
                SignInFragment::class.java to component.signInFragmentProvider,
                ForgotPasswordFragment::class.java to component.forgotPasswordFragmentProvider,
                ResetPasswordFragment::class.java to component.resetPasswordFragmentProvider,
                AccountDetailsFragment::class.java to component.accountDetailsFragmentProvider,
                PersonalDetailsFragment::class.java to component.personalDetailsFragmentProvider,
                AvatarPickerFragment::class.java to component.avatarPickerFragmentProvider,
                WelcomeFragment::class.java to component.welcomeFragmentProvider,
                VerificationRequestFragment::class.java to component.verificationRequestFragmentProvider,
                VerificationDialogFragment::class.java to component.verificationDialogFragmentProvider,
                HomeFragment::class.java to component.homeFragmentProvider,
                FullScreenPlayerFragment::class.java to component.fullScreenPlayerFragmentProvider
            ),
            setOf(
                FeaturesModule.provideGameFeatureRetriever(component),
                FeaturesModule.provideCardsFeatureRetriever(component)
            )
        )
        // DoubleCheck caches the first instance the provider returns.
        viewModelFactory = DoubleCheck.lazy(component.daggerViewModelFactoryProvider)
        // Throws NullPointerException with this message if the component yields no repository.
        userRepository = Objects.requireNonNull(
            component.domainContract.userRepository,
            "Cannot return null from a non-@Nullable component method"
        )
        // Installed before super.onCreate, because the fragment manager recreates saved fragments
        // during that call and needs the factory then.
        supportFragmentManager.fragmentFactory = fragmentFactory

        // Read here and used below to choose the start destination of the graph.
        val isSignedIn = userRepository.isSignedIn()

        setTheme(R.style.AppTheme) // Switching to the app theme before the views are created
        // Runs only after injection, the fragment factory and the theme are in place.
        super.onCreate(savedInstanceState)

        // Sharing the view model's screen state channel with the activity
        screenState = stateHolder.screenState

        // Inflating View and Binding
        val binding = ActivityMainBinding.inflate(layoutInflater, null, false)
        // Inflated with no parent, so the binding's root becomes the whole content view.
        setContentView(binding.root) // Attaching view to content

        // Setting up Navigation
        activityNavigation = supportFragmentManager
            .findFragmentById(R.id.nav_host)!!
            .let { (it as NavHostFragment).navController }


        // Starts after the content view exists, so the binding's views can already be used.
        applyScreenPropertiesObserving(binding, stateHolder.screenState)

        // Initial Graph Set to Activity Navigation
        val authNavigationGraph = activityNavigation.navInflater.inflate(R.navigation.nav_auth)
            .apply {
                // A signed-in user starts on home_fragment; anyone else starts on
                // welcome_fragment.
                startDestination = if (isSignedIn) R.id.home_fragment else R.id.welcome_fragment
            }
        // Setting the graph navigates to its start destination.
        activityNavigation.graph = authNavigationGraph
    }

    /**
     * Holds the same channel object as stateHolder.screenState, assigned in onCreate.
     */
    override lateinit var screenState: ConflatedBroadcastChannel<ScreenProperties>

    override lateinit var activityNavigation: NavController

    /**
     * Built in onCreate and also installed on supportFragmentManager.
     */
    lateinit var fragmentFactory: DaggerFragmentFactory

    /**
     * Every call returns the one cached DaggerViewModelFactory; calling it before onCreate assigns
     * viewModelFactory throws.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        viewModelFactory.get()

    /**
     * Navigates straight to the destination id with no arguments.
     */
    override fun navigateToWelcomeScreen() = activityNavigation.navigate(ActionOnlyNavDirections(R.id.welcome_fragment))

    override fun navigateToMissingNamesScreen() {
        // Skips navigation when the screen is already showing, so repeated calls do not stack
        // copies; a null current destination still navigates.
        if (activityNavigation.currentDestination?.id != R.id.missing_names_fragment)
            activityNavigation.navigate(ActionOnlyNavDirections(R.id.action_global_missing_names_fragment))
    }

    /**
     * The lambda receives the current properties as its receiver and returns their replacement.
     */
    override fun updateScreenProperties(updateProperties: ScreenProperties.() -> ScreenProperties) {
        with(stateHolder.screenState) {
            // value never fails here, because the channel is created with a default
            // ScreenProperties.
            val newScreenProperties = value.updateProperties()
            // The conflated channel keeps only this latest value for its subscribers.
            offer(newScreenProperties)
        }
    }
}
