/*
 * Shows the intro screen before a scouting game, driven by a state holder built from the room id
 * and entry fee passed as navigation arguments. A view component renders that state, and its store
 * callback opens the store screen. A separate collector keeps the shared video state holder's
 * playlist in step with the selected game. When a join request succeeds, the screen waits for the
 * selection to settle, records it on the shared scouting state holder and navigates to the game
 * screen. The update manager is hooked into onCreate, onStart and activity results, and a failed
 * update closes the screen.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.customViewModels
import com.melrelio.android.feature.game.databinding.FragmentScoutingIntroBinding
import com.melrelio.android.feature.game.screen.scouting.BaseScoutingFragment
import com.melrelio.android.feature.game.screen.scouting.ScoutingAction
import com.melrelio.android.feature.game.screen.scouting.video.VideoAction
import com.melrelio.android.game.R
import com.melrelio.android.shared.RequestStatus
import com.melrelio.android.shared.UpdateManager
import kotlinx.coroutines.flow.*

class ScoutingIntroFragment(
    scoutingIntroStateHolderFactory: ScoutingIntroStateHolder.Factory,
    private val scoutingIntroViewComponentFactory: ScoutingIntroViewComponent.Factory,
    private val updateManager: UpdateManager,
) : BaseScoutingFragment<FragmentScoutingIntroBinding>() {

    private val args by navArgs<ScoutingIntroFragmentArgs>()

    // The factory lambda reads args, so the navigation arguments must be present when the view
    // model is first used.
    private val viewModel by customViewModels {
        scoutingIntroStateHolderFactory.create(args.roomId, args.gameEntryFee)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): FragmentScoutingIntroBinding =
        FragmentScoutingIntroBinding.inflate(inflater)

    override fun bindComponents(binding: FragmentScoutingIntroBinding, savedInstanceState: Bundle?) {
        binding.closeIcon.setOnClickListener { findNavController().popBackStack() }

        // launchWhenStarted pauses this coroutine while the view is below STARTED, and
        // observeGameNavigating ends after its first game, so navigation happens at most once per
        // launch.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            observeGameNavigating()
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state
                .map { it.selectedGame() }
                .filterNotNull()
                .distinctUntilChangedBy { it.game.gameId }
                .withIndex()
                // The first selection sets the playlist at once, later changes are debounced.
                .debounce { if (it.index == 0) 0L else 1_000L }
                .collect { (_, miniGame) ->
                    scoutingStateHolder.videoStateHolder.onAction(
                        VideoAction.SetPlaylist(
                            miniGame.game.venueCode,
                            miniGame.game.eventId
                        )
                    )
                }
        }
        // bindTo links the component to viewModel.state; the lambda passed in opens the store.
        bindTo(
            scoutingIntroViewComponentFactory.create(
                this,
                binding,
                viewModel,
                {
                    findNavController().navigate(ActionOnlyNavDirections(R.id.store_fragment))
                }
            ),
            viewModel.state
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A failed update result pops this screen off the back stack.
        updateManager.onActivityResult(requestCode, resultCode) { success ->
            if (!success) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateManager.installUpdateIfAvailable(this)
    }

    override fun onStart() {
        super.onStart()
        updateManager.onStart(this)
    }

    // Each successful join restarts, through flatMapLatest, the watch on the selected game. Null
    // selections are dropped, and debounce waits until a game has stayed selected for one second.
    private suspend fun observeGameNavigating() {
        val gameToPlay = viewModel.state
            .map { it.joinGameRequestStatus }
            .filterIsInstance<RequestStatus.Success<*>>()
            .flatMapLatest { viewModel.state.map { it.selectedGame() } }
            .distinctUntilChangedBy { it?.game?.gameId }
            .filterNotNull()
            .debounce(1_000L)
            .first()
        // The chosen card is recorded on the shared scouting holder before moving to the game
        // screen.
        scoutingStateHolder.onAction(ScoutingAction.PlayingCard(gameToPlay))
        findNavController().navigate(
            ScoutingIntroFragmentDirections.ScoutingGameFragment(
                gameToPlay.game.eventId,
                gameToPlay.game.venueCode,
                args.roomId,
                args.gameEntryFee,
            )
        )
    }
}
