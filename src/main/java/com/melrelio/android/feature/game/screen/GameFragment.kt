/*
 * Runs a game screen that shows a video stream beside chat and penalty panels, and swaps those
 * panels between portrait and landscape layouts while the screen is running. One GameViewModel is
 * built from the navigation arguments and the orientation at the time it is first created. Every
 * view component takes one of its state holders as its action consumer and is bound to that
 * holder's state. The stream component is created once per view, but the chat and penalty
 * components are rebuilt in the same two containers on each configuration change. Lifecycle
 * callbacks drive the holders: stream Init on resume, Stop on pause, a rotation action after each
 * configuration change, and chat Init on start.
 */
package com.melrelio.android.feature.game.screen

import android.content.res.Configuration
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
import android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import com.melrelio.android.extensions.ScreenOrientation
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.createFactory
import com.melrelio.android.extensions.screenOrientation
import com.melrelio.android.extensions.setKeepScreenOn
import com.melrelio.android.feature.game.databinding.CompChatLandscapeBinding
import com.melrelio.android.feature.game.databinding.CompChatPortraitBinding
import com.melrelio.android.feature.game.databinding.CompPenaltyLandscapeBinding
import com.melrelio.android.feature.game.databinding.CompPenaltyPortraitBinding
import com.melrelio.android.feature.game.databinding.FragmentGameBinding
import com.melrelio.android.feature.game.screen.chat.ChatAction
import com.melrelio.android.feature.game.screen.chat.component.ChatLandscapeViewComponent
import com.melrelio.android.feature.game.screen.chat.component.ChatPortraitViewComponent
import com.melrelio.android.feature.game.screen.penalty.GameViewModel
import com.melrelio.android.feature.game.screen.penalty.landscape.PenaltyLandscapeViewComponent
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndPanelViewComponent
import com.melrelio.android.feature.game.screen.penalty.portrait.PenaltyPortraitViewComponent
import com.melrelio.android.feature.game.screen.stream.StreamAction
import com.melrelio.android.feature.game.screen.stream.StreamViewComponent
import com.melrelio.android.game.R
import com.melrelio.android.screen.MelreLioActivityContract
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.main.ScreenProperties
import com.melrelio.domain.analytics.Analytics
import com.melrelio.tools.logger.Logger
import dev.chrisbanes.insetter.ViewState

/**
 * All dependencies arrive as constructor parameters, so this fragment must be created by a
 * fragment factory that can supply them, not by the default no-argument constructor.
 */
class GameFragment(
    private val errorDelegate: ErrorDelegate,
    private val penaltyPortraitViewComponentFactory: PenaltyPortraitViewComponent.Factory,
    private val penaltyLandscapeViewComponentFactory: PenaltyLandscapeViewComponent.Factory,
    private val streamViewComponentFactory: StreamViewComponent.Factory,
    private val gameViewModelFactory: GameViewModel.Factory,
    private val analytics: Analytics,
    private val liveGameEndPanelViewComponentFactory: GameEndPanelViewComponent.Factory,
) : MelreLioFragment<FragmentGameBinding>() {

    /**
     * The last argument lets the sensor pick any of the four orientations, so the screen can
     * rotate freely while it runs, and onConfigurationChanged rebuilds the layout for each new
     * orientation.
     */
    override val screenProperties: ScreenProperties = ScreenProperties(true, true, true, true, ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)

    private val args: GameFragmentArgs by navArgs()

    /**
     * The factory lambda only runs when this fragment's viewModelStore holds no GameViewModel yet.
     * The orientation passed to create is the one current at that moment; later rotations reach
     * the model only through StreamAction.ChangeScreenRotation.
     */
    private val viewModel: GameViewModel by ViewModelLazy(
        GameViewModel::class,
        { viewModelStore },
        {
            createFactory {
                gameViewModelFactory.create(args.eventInput, args.streamInput, screenOrientation)
            }
        },
    )

    /**
     * This cast throws if the host activity does not implement MelreLioActivityContract.
     */
    private val navigator get() = (requireActivity() as MelreLioActivityContract).activityNavigation

    /**
     * Read again on every access from the current resources, so it follows rotations;
     * onConfigurationChanged shadows it with the value from newConfig.
     */
    private val screenOrientation: ScreenOrientation get() = resources.configuration.screenOrientation()

    override fun bindComponents(binding: FragmentGameBinding, savedInstanceState: Bundle?) {
        with(binding) {
            with(toolbar) {
                navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
                setNavigationOnClickListener { requireActivity().onBackPressed() }
            }
            // keep screen on
            requireActivity().setKeepScreenOn(true)
            // System UI and toolbar are set for the starting orientation before any component
            // exists; onConfigurationChanged and onResume apply them again later.
            setupSystemUI(screenOrientation)
            setupToolbar(screenOrientation)
            // in portrait the game wrapper is padded for the system bars and the keyboard
            val initialState = ViewState(flGameWrapper)
            ViewCompat.setOnApplyWindowInsetsListener(flGameWrapper) { v, insets ->
                if (screenOrientation == ScreenOrientation.PORTRAIT) {
                    val systemBars =
                        insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
                    v.updatePadding(
                        left = v.paddingLeft,
                        top = initialState.paddings.top + systemBars.top,
                        right = v.paddingRight,
                        bottom = initialState.paddings.bottom + systemBars.bottom,
                    )
                } else {
                    // Landscape drops back to the recorded baseline so that padding added in
                    // portrait does not stay after rotating; this pairs with the immersive flags
                    // that hide the bars in landscape.
                    v.updatePadding(
                        left = v.paddingLeft,
                        top = initialState.paddings.top,
                        right = v.paddingRight,
                        bottom = initialState.paddings.bottom,
                    )
                }
                // The insets are returned unchanged, so child views still receive them.
                insets
            }
            // stream view
            streamViewComponentFactory.create(
                componentOwner = this@GameFragment,
                binding = compStream,
                actionConsumer = viewModel.streamStateHolder,
                streamProvider = viewModel.streamProvider,
            ).also { streamViewComponent ->
                this@GameFragment.bindTo(streamViewComponent, viewModel.streamStateHolder.state)
            }
            // Only the orientation decides which chat and penalty variants go into the two
            // containers; onConfigurationChanged repeats the same choice.
            if (screenOrientation == ScreenOrientation.PORTRAIT) {
                flChat.attachComponent(createPortraitChat())
                flPenalty.attachComponent(createPortraitPenalty())
            } else {
                flChat.attachComponent(createLandscapeChat())
                flPenalty.attachComponent(createLandscapePenalty())
            }
            videoDimOverlay.isVisible = screenOrientation == ScreenOrientation.PORTRAIT
        }
    }

    /**
     * Each call inflates a new layout with no parent, so the view has no container until
     * attachComponent adds it, and the component is bound to the chat state again. Repeated calls
     * therefore produce separate components and views.
     */
    private fun createLandscapeChat(): ChatLandscapeViewComponent {
        return CompChatLandscapeBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.comp_chat_landscape, null, false),
        ).let { viewBinding ->
            ChatLandscapeViewComponent(
                componentOwner = this@GameFragment,
                binding = viewBinding,
                actionConsumer = viewModel.chatStateHolder,
                errorDelegate = errorDelegate,
                onHowToPlayClick = {
                    analytics.logHowToPlayClicked(eventId = args.eventInput.eventId)
                    navigator.navigate(ActionOnlyNavDirections(R.id.how_to_play))
                },
            ).also { chatViewComponent ->
                this@GameFragment.bindTo(chatViewComponent, viewModel.chatStateHolder.state)
            }
        }
    }

    /**
     * Unlike the portrait variant, the landscape penalty gets a game-end panel factory and a store
     * navigation callback.
     */
    private fun createLandscapePenalty(): PenaltyLandscapeViewComponent {
        return CompPenaltyLandscapeBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.comp_penalty_landscape, null, false),
        ).let { viewBinding ->
            penaltyLandscapeViewComponentFactory.create(
                componentOwner = this@GameFragment,
                binding = viewBinding,
                gameEndPanelFactory = liveGameEndPanelViewComponentFactory,
                actionConsumer = viewModel.penaltyStateHolder,
                onStoreClick = { navigator.navigate(ActionOnlyNavDirections(R.id.store_fragment)) }
            ).also { penaltyViewComponent ->
                this@GameFragment.bindTo(penaltyViewComponent, viewModel.penaltyStateHolder.state)
            }
        }
    }

    /**
     * The info action opens the event detail sheet for the same event id that the view model was
     * created with.
     */
    private fun createPortraitChat(): ChatPortraitViewComponent {
        return CompChatPortraitBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.comp_chat_portrait, null, false),
        ).let { viewBinding ->
            ChatPortraitViewComponent(
                componentOwner = this@GameFragment,
                binding = viewBinding,
                actionConsumer = viewModel.chatStateHolder,
                errorDelegate = errorDelegate,
                onInfoClick = {
                    navigator.navigate(
                        GameFragmentDirections.actionGameFragmentToEventDetailBottomSheetDialog(
                            args.eventInput.eventId,
                        ),
                    )
                },
            ).also { chatViewComponent ->
                this@GameFragment.bindTo(chatViewComponent, viewModel.chatStateHolder.state)
            }
        }
    }

    private fun createPortraitPenalty(): PenaltyPortraitViewComponent {
        return CompPenaltyPortraitBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.comp_penalty_portrait, null, false),
        ).let { viewBinding ->
            penaltyPortraitViewComponentFactory.create(
                componentOwner = this@GameFragment,
                binding = viewBinding,
                actionConsumer = viewModel.penaltyStateHolder,
            ).also { penaltyViewComponent ->
                this@GameFragment.bindTo(penaltyViewComponent, viewModel.penaltyStateHolder.state)
            }
        }
    }

    /**
     * The view is not attached to the container here, because the fragment returns it and the
     * system adds it.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): FragmentGameBinding {
        return FragmentGameBinding.inflate(inflater, container, false)
    }

    /**
     * The old components are detached before new ones are attached, so each container holds one
     * view at a time. The stream holder hears about the new orientation only after the layout,
     * system UI and toolbar are updated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val screenOrientation = newConfig.screenOrientation()
        Logger.verbose("onConfigurationChanged $screenOrientation", GameFragment::class.java.simpleName)
        setupSystemUI(screenOrientation)
        binding.flChat.detachCurrentView()
        binding.flPenalty.detachCurrentView()
        if (screenOrientation == ScreenOrientation.PORTRAIT) {
            binding.flChat.attachComponent(createPortraitChat())
            binding.flPenalty.attachComponent(createPortraitPenalty())
        } else {
            binding.flChat.attachComponent(createLandscapeChat())
            binding.flPenalty.attachComponent(createLandscapePenalty())
        }
        binding.videoDimOverlay.isVisible = screenOrientation == ScreenOrientation.PORTRAIT
        setupToolbar(screenOrientation)
        viewModel.streamStateHolder.onAction(action = StreamAction.ChangeScreenRotation(screenOrientation))
    }

    /**
     * The chat and penalty views are detached and the keep-screen-on flag set in bindComponents is
     * cleared before the base class tears the view down.
     */
    override fun onDestroyView() {
        binding.flChat.detachCurrentView()
        binding.flPenalty.detachCurrentView()
        requireActivity().setKeepScreenOn(false)
        super.onDestroyView()
    }

    override fun onPause() {
        // The stream is stopped on every pause, including when the screen is only partly covered,
        // and onResume starts it again.
        viewModel.streamStateHolder.onAction(StreamAction.Stop(reason = StreamAction.Stop.Reason.STOPPED))
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The stream is started again on each resume with the orientation at that moment. System
        // UI is then applied again, because another screen may have changed it while this one was
        // paused.
        viewModel.streamStateHolder.onAction(StreamAction.Init(screenOrientation = screenOrientation))
        setupSystemUI(screenOrientation)
    }

    override fun onStart() {
        super.onStart()
        // Sent on every start, so the chat holder gets Init again each time the screen comes back
        // from the background.
        viewModel.chatStateHolder.onAction(action = ChatAction.Init)
    }

    /**
     * Both branches keep the layout flags, so content is drawn behind the system bars. Landscape
     * also hides the navigation and status bars, and sticky immersive mode brings them back only
     * for a moment after a swipe. Portrait leaves the bars visible, which is why the portrait
     * wrapper pads itself for them.
     */
    private fun setupSystemUI(screenOrientation: ScreenOrientation) {
        updateScreenProperties {
            it.copy(
                systemUiVisibility = if (screenOrientation == ScreenOrientation.LANDSCAPE) {
                    SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        SYSTEM_UI_FLAG_HIDE_NAVIGATION or SYSTEM_UI_FLAG_FULLSCREEN or SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                } else {
                    SYSTEM_UI_FLAG_LAYOUT_STABLE or SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                },
            )
        }
    }

    /**
     * The toolbar with its back arrow appears only in portrait, so in landscape the system back
     * action is the only way out.
     */
    private fun setupToolbar(screenOrientation: ScreenOrientation) {
        with(binding) {
            toolbar.isVisible = screenOrientation == ScreenOrientation.PORTRAIT
        }
    }
}
