/*
 * Hosts the game feature screen and, while started, sends the user from the progress destination
 * to the screen that fits the loaded event and their account. onCreate injects dependencies, wires
 * the fragment factory and the nav host, and links the view model's screen-state channel to the
 * layout. onStart starts one coroutine that collects the view model's event flow. That coroutine
 * checks names, verification, event timing, event type and coin balance, in that order, and onStop
 * cancels it. Update-manager lifecycle and result callbacks are passed through, and the contract
 * methods change the shared screen state or navigate.
 */
package com.melrelio.android.feature.game.screen

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navArgs
import com.melrelio.android.di.DaggerFragmentFactory
import com.melrelio.android.di.DaggerViewModelFactory
import com.melrelio.android.extensions.customViewModels
import com.melrelio.android.extensions.onError
import com.melrelio.android.extensions.onNext
import com.melrelio.android.extensions.screenOrientation
import com.melrelio.android.feature.game.databinding.ActivityGameFeatureBinding
import com.melrelio.android.feature.game.feature.gameFeatureComponent
import com.melrelio.android.game.R
import com.melrelio.android.screen.MelreLioActivityContract
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.view.progress.ProgressFragmentDirections
import com.melrelio.android.screen.main.MainActivity
import com.melrelio.android.screen.main.ScreenProperties
import com.melrelio.android.screen.main.applyScreenPropertiesObserving
import com.melrelio.android.shared.UpdateManager
import com.melrelio.domain.model.event.EventTimeState
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.Time
import com.melrelio.tools.logger.Logger
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class GameFeatureActivity : AppCompatActivity(), MelreLioActivityContract {

    @Inject
    lateinit var fragmentFactory: DaggerFragmentFactory

    @Inject
    lateinit var time: Time

    @Inject
    lateinit var updateManager: UpdateManager

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var viewModelFactory: dagger.Lazy<DaggerViewModelFactory>

    @Inject
    lateinit var errorDelegate: ErrorDelegate

    @Inject
    lateinit var gameFeatureViewModelFactory: GameFeatureViewModel.Factory

    private lateinit var binding: ActivityGameFeatureBinding

    private val args by navArgs<GameFeatureActivityArgs>()

    /**
     * Built by the injected factory from the eventId nav argument; the lazy delegate first reads
     * args when onCreate touches screenState.
     */
    private val viewModel by customViewModels {
        gameFeatureViewModelFactory.create(args.eventId)
    }

    /**
     * The Dagger-provided factory is resolved only when the framework first asks for a default
     * factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = viewModelFactory.get()

    /**
     * Set to the view model's channel in onCreate, so the activity contract and the layout observe
     * the same state.
     */
    override lateinit var screenState: ConflatedBroadcastChannel<ScreenProperties>

    override lateinit var activityNavigation: NavController

    /**
     * Holds the collection started in onStart so onStop can cancel it.
     */
    private var eventJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection and the fragment factory come before super.onCreate, because fragments
        // restored from saved state are created during that call and must use this factory.
        gameFeatureComponent.inject(this)

        supportFragmentManager.fragmentFactory = fragmentFactory

        super.onCreate(savedInstanceState)

        screenState = viewModel.screenState

        binding = ActivityGameFeatureBinding.inflate(layoutInflater).also { binding ->
            setContentView(binding.root)
            // The NavHostFragment exists only after setContentView inflates the layout, so the
            // controller is looked up here.
            activityNavigation =
                (supportFragmentManager.findFragmentById(R.id.game_feature_nav_host) as NavHostFragment)
                    .navController
            applyScreenPropertiesObserving(binding, viewModel.screenState)
        }

        updateManager.installUpdateIfAvailable(this)
    }

    override fun onStart() {
        super.onStart()

        updateManager.onStart(this)

        // Started on each onStart, so a fresh collection runs every time the activity becomes
        // visible again.
        eventJob = lifecycleScope.launch {
            viewModel
                .eventFlow
                .onError {
                    // The error delegate shows the failure on the root view, and its retry
                    // refetches the event in a coroutine that is a child of this job, so onStop
                    // also cancels it.
                    errorDelegate.resolveError(
                        binding.root,
                        it
                    ) {
                        launch { viewModel.fetchEvent() }
                    }
                }
                .onNext onEachValue@{ event ->
                    if (activityNavigation.currentDestination?.id != R.id.progress_fragment) {
                        return@onEachValue
                    }
                    if (userRepository.isMissingNames()) {
                        navigateToMissingNamesScreen()
                        return@onEachValue
                    }
                    if (!userRepository.isVerified()) {
                        activityNavigation.navigate(
                            ActionOnlyNavDirections(R.id.action_progressFragment_to_verificationRequestFragment)
                        )
                        return@onEachValue
                    }
                    // Only the CountDownWithChat and Current states go on to the game; any other
                    // timing opens the event detail screen with the highlighted flag.
                    if (EventTimeState.from(Time.now(), event.startsAt, event.endsAt) !in
                        arrayOf(EventTimeState.CountDownWithChat, EventTimeState.Current)
                    ) {
                        activityNavigation.navigate(
                            ProgressFragmentDirections.actionProgressFragmentToEventDetailFragment(args.isHighlighted)
                        )
                        return@onEachValue
                    }

                    // Rivals events open the rivals screen; other events open the game with event
                    // and stream inputs, and the venue code is used as the stream name.
                    when (event.isRivalsEvent) {
                        true -> activityNavigation.navigate(
                            ActionOnlyNavDirections(R.id.action_progress_fragment_to_rivalsFragment)
                        )

                        else -> activityNavigation.navigate(
                            ProgressFragmentDirections.actionProgressFragmentToGameFragment(
                                eventInput = EventInput(
                                    eventId = event.id,
                                    venueCode = event.venue.code,
                                    eventStartsAt = event.startsAt,
                                    eventEndsAt = event.endsAt,
                                    eventEntryFee = event.joinGameProduct.price
                                ),
                                streamInput = StreamInput(
                                    host = event.venue.streamInfo.host,
                                    streamName = event.venue.code,
                                    startStreaming = args.startStreaming
                                )
                            )
                        )
                    }

                    // Free games need no balance check; for paid games a balance of 0 or less
                    // opens the low-balance screen on top of the screen just opened.
                    if (event.isGameFree) {
                        return@onEachValue
                    }

                    val signedInUserModel = userRepository.requireUser()
                    if (signedInUserModel.user.coins <= 0) {
                        activityNavigation.navigate(
                            ActionOnlyNavDirections(R.id.low_balance_fragment)
                        )
                    }
                }
                .launchIn(this)
        }
    }

    override fun onStop() {
        // Clearing the reference after cancelling lets the next onStart start exactly one new
        // collector.
        eventJob?.cancel()
        eventJob = null
        super.onStop()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        updateManager.onActivityResult(
            requestCode = requestCode,
            resultCode = resultCode
        ) {
            // A false result from the update flow closes the activity.
            if (!it) finish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.v("onConfigurationChanged ${newConfig.screenOrientation()}")
    }


    override fun updateScreenProperties(updateProperties: (ScreenProperties) -> ScreenProperties) {
        // Reads the latest state, applies the caller's transform and offers the result back; the
        // conflated channel keeps only the newest value.
        viewModel.screenState.run {
            offer(updateProperties(value))
        }
    }

    override fun navigateToMissingNamesScreen() {
        // Skips navigation when that screen is already shown, so repeated calls do not stack
        // copies.
        if (activityNavigation.currentDestination?.id != com.melrelio.android.R.id.missing_names_fragment) {
            activityNavigation.navigate(ActionOnlyNavDirections(R.id.action_global_missing_names_fragment))
        }
    }

    override fun navigateToWelcomeScreen() {
        startActivity(
            Intent(this@GameFeatureActivity, MainActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK starts MainActivity as the root of a fresh
                // task, which removes this activity.
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }
        )
    }
}
