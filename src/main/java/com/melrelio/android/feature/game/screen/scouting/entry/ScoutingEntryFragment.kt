/*
 * Checks the current user before a scouting game and routes to the next screen based on the
 * result. In onStart the view model's user-checker state holder is asked to check the user. The
 * collector started in onCreate then sends each resulting state to the intro, missing-names or
 * verification screen after a 500 ms pause. A full-screen loading component is bound to the same
 * root view, and bottom navigation is hidden.
 */
package com.melrelio.android.feature.game.screen.scouting.entry

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.melrelio.android.feature.game.databinding.CompScoutingLoadingBinding
import com.melrelio.android.feature.game.databinding.FragmentScoutingEntryBinding
import com.melrelio.android.feature.game.screen.scouting.loading.FullScreenLoadingUiComponent
import com.melrelio.android.game.R
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.authentication.userChecker.UserCheckerAction
import com.melrelio.android.screen.authentication.userChecker.UserCheckerState
import com.melrelio.android.screen.main.ScreenProperties
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect

class ScoutingEntryFragment :
    MelreLioFragment<ViewBinding>() {
    override val screenProperties: ScreenProperties =
        ScreenProperties(true, true, true, true, bottomNavigationVisible = false)

    /**
     * Read lazily from the fragment's arguments; roomId and gameEntryFee are only used on the
     * Content path.
     */
    private val args: ScoutingEntryFragmentArgs by navArgs()
    private val viewModel: ScoutingEntryViewModel by viewModels()

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // The container is ignored and the view is inflated without a parent; the layout's root
        // must be a ConstraintLayout, or the cast below throws ClassCastException.
        val view = inflater.inflate(R.layout.fragment_scouting_entry, null, false)
        return FragmentScoutingEntryBinding(view as ConstraintLayout)
    }

    override fun bindComponents(
        binding: ViewBinding,
        savedInstanceState: Bundle?
    ) {
        // This cast holds only because inflateView returns a FragmentScoutingEntryBinding; any
        // other binding type would throw here.
        val entryBinding =
            binding as FragmentScoutingEntryBinding
        // The loading component's views sit inside the entry layout, so they are bound from the
        // same root view rather than inflated separately.
        val componentBinding =
            CompScoutingLoadingBinding.bind(entryBinding.rootView)

        FullScreenLoadingUiComponent(
            componentOwner = this,
            binding = componentBinding
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // launchWhenStarted pauses collection while the fragment is below STARTED. Launching it in
        // onCreate sets up one collector before onStart first sends CheckUser.
        lifecycleScope.launchWhenStarted {
            viewModel.userCheckerStateHolder.state.collect { state ->
                when (state) {
                    UserCheckerState.Content -> {
                        // Orientation switches to sensor landscape first, then the 500 ms delay
                        // runs, then the intro screen opens with the room id and entry fee.
                        updateScreenProperties {
                            it.copy(requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)
                        }
                        delay(timeMillis = 500)
                        findNavController().navigate(
                            ScoutingEntryFragmentDirections.actionIntroFragment(
                                args.roomId,
                                args.gameEntryFee
                            )
                        )
                    }
                    UserCheckerState.UserMissingNames -> {
                        delay(timeMillis = 500)
                        findNavController().navigate(ActionOnlyNavDirections(R.id.action_missing_names_fragment))
                    }
                    UserCheckerState.UserNotVerified -> {
                        delay(timeMillis = 500)
                        findNavController().navigate(ActionOnlyNavDirections(R.id.action_verification_request_fragment))
                    }
                    // Loading and any other state leave the screen as it is until a later state
                    // arrives.
                    UserCheckerState.Loading -> Unit
                    else -> Unit
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, so coming back to this screen repeats the user check and the
        // navigation that follows it.
        viewModel.userCheckerStateHolder.onAction(
            action = UserCheckerAction.CheckUser
        )
    }
}
