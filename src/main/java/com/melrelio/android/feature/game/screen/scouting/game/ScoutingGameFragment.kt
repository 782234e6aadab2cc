/*
 * Runs the landscape penalty scouting game screen by wiring view components for the LED, the
 * video, a full-screen loader and the penalty game. Penalty state comes from
 * ScoutingGameViewModel, while video state and the end panel use scoutingStateHolder from the base
 * class. Most penalty actions go back to the view model. A game-end transition that reaches
 * FINISHED shows the loader, waits, then navigates to the scouting intro. Screen-on, back handling
 * and teardown are tied to the fragment and view lifecycles.
 */
package com.melrelio.android.feature.game.screen.scouting.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.melrelio.android.extensions.customViewModels
import com.melrelio.android.extensions.setKeepScreenOn
import com.melrelio.android.feature.game.databinding.CompScoutingLoadingBinding
import com.melrelio.android.feature.game.databinding.CompVideoBinding
import com.melrelio.android.feature.game.databinding.FragmentScoutingGameBinding
import com.melrelio.android.feature.game.screen.EventInput
import com.melrelio.android.feature.game.screen.penalty.PenaltyAction
import com.melrelio.android.feature.game.screen.penalty.landscape.PenaltyLandscapeViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndTransitionState
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.ScoutingGameEndPanelViewComponent
import com.melrelio.android.feature.game.screen.scouting.BaseScoutingFragment
import com.melrelio.android.feature.game.screen.scouting.ScoutingAction
import com.melrelio.android.feature.game.screen.scouting.led.LedAction
import com.melrelio.android.feature.game.screen.scouting.led.LedViewComponent
import com.melrelio.android.feature.game.screen.scouting.loading.FullScreenLoadingUiComponent
import com.melrelio.android.feature.game.screen.scouting.video.VideoAction
import com.melrelio.android.feature.game.screen.scouting.video.VideoViewComponent
import com.melrelio.tools.logger.Logger
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The view model factory is not kept as a property because only the lazy viewModel initializer
 * uses it.
 */
class ScoutingGameFragment @Inject constructor(
    private val penaltyFactory: PenaltyLandscapeViewComponent.Factory,
    private val ledFactory: LedViewComponent.Factory,
    private val videoFactory: VideoViewComponent.Factory,
    private val scoutingGameEndPanelViewComponentFactory: ScoutingGameEndPanelViewComponent.Factory,
    scoutingGameFactory: ScoutingGameViewModel.Factory,
) : BaseScoutingFragment<ViewBinding>() {

    private val args: ScoutingGameFragmentArgs by navArgs()

    /**
     * The view model is built lazily, so args are read on first access. The event window runs from
     * LocalDateTime.MIN to the start of year 9999, and the fee comes from gameEntryFee.
     */
    private val viewModel by customViewModels<ScoutingGameViewModel> {
        scoutingGameFactory.create(
            EventInput(
                eventId = args.eventId,
                venueCode = args.venueCode,
                eventStartsAt = LocalDateTime.MIN,
                eventEndsAt = LocalDateTime.of(9999, 1, 1, 0, 0, 0),
                eventEntryFee = args.gameEntryFee
            )
        )
    }

    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        // The smart cast relies on inflateView always returning a FragmentScoutingGameBinding; any
        // other binding would throw ClassCastException here.
        binding as FragmentScoutingGameBinding
        // Turned back off in onDestroyView, so the screen stays awake only while this view exists.
        requireActivity().setKeepScreenOn(true)

        // The LED state is collected only after a short delay
        ledFactory.create(this, binding.ledStub, viewModel.ledStateHolder).bindTo(
            flow {
                // The flow builder is cold, so the wait starts again each time the component
                // begins collecting.
                delay(500)
                emitAll(viewModel.ledStateHolder.state)
            }
        )

        // Video reads and writes the shared scoutingStateHolder rather than this fragment's view
        // model, so its state is shared with the base class.
        videoFactory.create(
            componentOwner = this,
            binding = CompVideoBinding.bind(binding.rootView),
            actionConsumer = scoutingStateHolder.videoStateHolder,
            playerProvider = scoutingStateHolder.videoStateHolder
        ).bindTo(scoutingStateHolder.videoStateHolder.state)

        val loadingUiComponent = FullScreenLoadingUiComponent(
            componentOwner = this,
            binding = CompScoutingLoadingBinding.bind(binding.rootView),
        )
        loadingUiComponent.stateLogging = true

        // Starts hidden; showOutroAndNavigate renders it visible just before navigating away.
        loadingUiComponent.render(false)

        penaltyFactory.create(
            componentOwner = this,
            binding = binding.compPenaltyLandscape,
            gameEndPanelFactory = { uiOwner, viewStub, actionConsumer, onTransitionChange ->
                scoutingGameEndPanelViewComponentFactory.create(
                    uiOwner,
                    viewStub,
                    scoutingStateHolder,
                    actionConsumer,
                    onTransitionChange
                )
            },
            actionConsumer = {
                when (it) {
                    is PenaltyAction.GameEnd.TransitionChanged -> {
                        // Only these two transition states trigger anything; any other state is
                        // ignored and is not forwarded to the view model.
                        when (it.state) {
                            GameEndTransitionState.BEFORE_SLIDE_DOWN -> {
                                // The LED is hidden before the end panel slides down.
                                viewModel.ledStateHolder.onAction(LedAction.HideLed)
                            }

                            GameEndTransitionState.FINISHED -> {
                               // Launching in the view lifecycle scope cancels the one-second wait
                               // and the navigation if the view is destroyed first.
                               viewLifecycleOwner.lifecycleScope.launch {
                                   showOutroAndNavigate(loadingUiComponent)
                               }
                            }
                        }
                    }
                    else -> {
                        // Every other penalty action, including game-end actions other than
                        // TransitionChanged, is handed to the penalty state holder.
                        viewModel.penaltyStateHolder.onAction(it)
                    }
                }
            },
            onStoreClick = {
                Logger.instance.e(message = "Navigation to Store is not enabled from this fragment")
            },
            onGoalViewFit = {
                binding.ledStub.layoutParams = binding.ledStub.layoutParams.apply {
                    // The LED stub is resized to the goal's green area, and toInt truncates, so a
                    // width of 412.7 becomes 412 pixels.
                    width = it.greenArea.width.value.toInt()
                    height = it.greenArea.height.value.toInt()
                }
            }
        ).bindTo(viewModel.penaltyStateHolder.state)
    }

    private suspend fun showOutroAndNavigate(loadingUiComponent: FullScreenLoadingUiComponent) {
        loadingUiComponent.render(true)
        delay(1000L)
        // Returns to the scouting intro with the same roomId and entry fee, so a new round can
        // start.
        val destination = ScoutingGameFragmentDirections.scoutingIntroFragment(args.roomId, args.gameEntryFee)
        findNavController().navigate(destination)
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentScoutingGameBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this ties the callback to the fragment's lifecycle. While active, it consumes
        // every back press and shows the leaving dialog instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showLeavingAlertDialog()
        }
    }

    override fun onDestroy() {
        // Game processing, the player and the card are stopped or finished before super.onDestroy,
        // while the state holders are still reachable from this fragment.
        viewModel.penaltyStateHolder.onAction(PenaltyAction.StopGameProcessing)
        scoutingStateHolder.videoStateHolder.onAction(VideoAction.StopPlayer)
        scoutingStateHolder.onAction(ScoutingAction.FinishedPlayingCard)

        super.onDestroy()
    }

    override fun onDestroyView() {
        requireActivity().setKeepScreenOn(false)

        super.onDestroyView()
    }
}
