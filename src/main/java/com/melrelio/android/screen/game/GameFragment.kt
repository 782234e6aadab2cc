/*
 * Runs a live game screen that joins a stream view with chat and penalty panels. All three are fed
 * by state holders and action consumers from one activity-scoped GameStateHolder. When the view is
 * built, the fragment picks the portrait or landscape variants of chat and penalty and attaches
 * their root views into two containers. On a configuration change it detaches those views and
 * attaches new ones for the new orientation, while the stream component stays as it is. onStart
 * sends Init actions built from the navigation arguments, and onStop sends StopStream, so the
 * stream follows the visible lifecycle.
 */
package com.melrelio.android.screen.game

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import com.melrelio.android.databinding.CompChatLandscapeBinding
import com.melrelio.android.databinding.CompChatPortraitBinding
import com.melrelio.android.databinding.CompPenaltyLandscapeBinding
import com.melrelio.android.databinding.CompPenaltyPortraitBinding
import com.melrelio.android.databinding.FragmentGameBinding
import com.melrelio.android.screen.MelreLioActivityContract
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.game.chat.ChatAction
import com.melrelio.android.screen.game.chat.component.ChatLandscapeViewComponent
import com.melrelio.android.screen.game.chat.component.ChatPortraitViewComponent
import com.melrelio.android.screen.game.penalty.landscape.PenaltyLandscapeViewComponent
import com.melrelio.android.screen.game.penalty.portrait.PenaltyPortraitViewComponent
import com.melrelio.android.screen.game.stream.ScreenOrientation
import com.melrelio.android.screen.game.stream.StreamAction
import com.melrelio.android.screen.game.stream.StreamViewComponent
import com.melrelio.android.screen.main.ScreenProperties
import com.melrelio.domain.Logger
import com.melrelio.domain.Tag

import dev.chrisbanes.insetter.Insetter

/**
 * The factories and the error delegate are used only to build child view components. The fragment
 * keeps none of the components it creates, only their root views inside the containers.
 */
class GameFragment(
    private val errorDelegate: ErrorDelegate,
    private val penaltyPortraitViewComponentFactory: PenaltyPortraitViewComponent.Factory,
    private val penaltyLandscapeViewComponentFactory: PenaltyLandscapeViewComponent.Factory,
    private val streamViewComponentFactory: StreamViewComponent.Factory
) : MelreLioFragment() {
    /**
     * Full-sensor orientation lets the screen turn in any direction, and the portrait and
     * landscape branches below follow from that.
     */
    override val screenProperties =
        ScreenProperties(
            drawUnderStatusBar = true,
            drawUnderNavigationBar = true,
            darkStatusBar = true,
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        )
    private val args by navArgs<GameFragmentArgs>()
    /**
     * activityViewModels shares one GameStateHolder with the host activity, so stream, chat and
     * penalty state outlive this view and carry over when child components are rebuilt on
     * rotation.
     */
    private val viewModel by activityViewModels<GameStateHolder>()

    /**
     * Navigation goes through the activity's controller, not the fragment's own. The cast throws
     * ClassCastException if the host activity is not a GameController.
     */
    private val navigator: NavController
        get() = (requireActivity() as GameController).activityNavigation

    /**
     * This is computed again from the current resources configuration on every read, so each call
     * sees the latest rotation.
     */
    private val screenOrientation: ScreenOrientation
        get() = URLWhitelist.screenOrientation(resources.configuration)

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentGameBinding.inflate(inflater, container, false)
    }

    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        binding as FragmentGameBinding
        binding.toolbarLayout.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        // The screen stays on while this view exists, and onDestroyView clears the same flag.
        activity?.window?.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setupSystemUI(screenOrientation)
        setupToolbar(screenOrientation)
        // The orientation is read each time insets are dispatched. In portrait the wrapper's top
        // and bottom padding become the initial padding plus the system window insets. For
        // example, an initial top of 0 with a status bar inset of 24 gives a top padding of 24. In
        // landscape the initial padding is restored, since the bars are hidden there.
        Insetter.builder().setOnApplyInsetsListener { view, insets, initialState ->
            if (screenOrientation == ScreenOrientation.PORTRAIT) {
                view.setPadding(
                    view.paddingLeft,
                    initialState.paddings.top + insets.systemWindowInsetTop,
                    view.paddingRight,
                    initialState.paddings.bottom + insets.systemWindowInsetBottom
                )
            } else {
                view.setPadding(
                    view.paddingLeft,
                    initialState.paddings.top,
                    view.paddingRight,
                    initialState.paddings.bottom
                )
            }
        }.applyToView(binding.flGameWrapper)
        // The returned stream component is not stored. It stays wired through the shared state
        // holder and action consumer.
        streamViewComponentFactory.create(
            binding.compStream,
            viewModel.streamStateHolder,
            viewModel.streamActionConsumer
        )
        // Only one layout variant per panel is attached, chosen by the orientation at bind time.
        if (screenOrientation == ScreenOrientation.PORTRAIT) {
            binding.flChat
                .attachView(createPortraitChat().binding.root)
            binding.flPenalty
                .attachView(createPortraitPenalty().binding.root)
        } else {
            binding.flChat
                .attachView(createLandscapeChat().binding.root)
            binding.flPenalty
                .attachView(createLandscapePenalty().binding.root)
        }
        // The dim overlay over the video shows only in portrait.
        binding.videoDimOverlay.isVisible = screenOrientation == ScreenOrientation.PORTRAIT
    }

    /**
     * The steps run in this order: system UI, then swapping the panels, overlay and toolbar, and
     * last telling the stream about the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = URLWhitelist.screenOrientation(newConfig)
        Logger.instance.v("onConfigurationChanged $orientation", Tag(GameFragment::class.java.simpleName))
        // The flags are set from newConfig rather than from screenOrientation, so they match the
        // orientation being switched to.
        setupSystemUI(orientation)
        (binding as FragmentGameBinding).flChat.detachCurrentView()
        (binding as FragmentGameBinding).flPenalty.detachCurrentView()
        // The previous views were detached above, so each container holds only the variant for the
        // new orientation.
        if (orientation == ScreenOrientation.PORTRAIT) {
            (binding as FragmentGameBinding).flChat.attachView(createPortraitChat().binding.root)
            (binding as FragmentGameBinding).flPenalty.attachView(createPortraitPenalty().binding.root)
        } else {
            (binding as FragmentGameBinding).flChat.attachView(createLandscapeChat().binding.root)
            (binding as FragmentGameBinding).flPenalty.attachView(createLandscapePenalty().binding.root)
        }
        (binding as FragmentGameBinding).videoDimOverlay.isVisible = orientation == ScreenOrientation.PORTRAIT
        setupToolbar(orientation)
        // The stream side receives the orientation as an action instead of being rebuilt.
        viewModel.streamActionConsumer.onAction(StreamAction.ChangeScreenRotation(orientation))
    }

    /**
     * The panel views are detached before the base class tears down the view.
     */
    override fun onDestroyView() {
        (binding as FragmentGameBinding).flChat.detachCurrentView()
        (binding as FragmentGameBinding).flPenalty.detachCurrentView()
        activity?.window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The system UI flags are applied again on resume, so this screen's immersive or
        // edge-to-edge setting is back in place when the fragment returns to the foreground.
        setupSystemUI(screenOrientation)
    }

    override fun onStart() {
        super.onStart()
        // Init is sent on every start, with host, stream name, the current orientation and the
        // startStreaming flag from the navigation arguments.
        viewModel.streamActionConsumer.onAction(
            StreamAction.Init(
                args.host,
                args.streamName,
                screenOrientation,
                args.startStreaming
            )
        )
        // Chat is initialised with the event id from the same arguments.
        viewModel.chatActionConsumer.onAction(ChatAction.Init(args.eventId))
    }

    override fun onStop() {
        // The stop action is sent before super.onStop, so it reaches the consumer while the
        // fragment is still started.
        viewModel.streamActionConsumer.onAction(StreamAction.StopStream(false))
        super.onStop()
    }

    // Immersive full screen in landscape, edge-to-edge layout in portrait
    private fun setupSystemUI(orientation: ScreenOrientation) {
        (requireActivity() as MelreLioActivityContract).updateScreenProperties {
            // Landscape hides the status and navigation bars with sticky immersive mode. Portrait
            // only lays content out behind the bars.
            val visibility = when (orientation) {
                ScreenOrientation.LANDSCAPE -> {
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
                else -> {
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                }
            }
            // copy changes only the visibility flags and keeps every other screen property.
            it.copy(systemUIVisibility = visibility)
        }
    }

    /**
     * The toolbar is visible only in portrait.
     */
    private fun setupToolbar(orientation: ScreenOrientation) {
        (binding as FragmentGameBinding).toolbarLayout.toolbar.isVisible = orientation == ScreenOrientation.PORTRAIT
    }

    /**
     * The layout is inflated with no parent, so its root can be attached to a container later. The
     * trailing lambda opens the event detail bottom sheet for args.eventId.
     */
    private fun createPortraitChat() = ChatPortraitViewComponent(
        CompChatPortraitBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.comp_chat_portrait, null)
        ),
        viewModel.chatStateHolder,
        viewModel.chatActionConsumer,
        errorDelegate
    ) { navigator.navigate(GameFragmentDirections.actionGameFragmentToEventDetailBottomSheetDialog(args.eventId)) }

    /**
     * The landscape chat lambda navigates to the how_to_play destination instead.
     */
    private fun createLandscapeChat() = ChatLandscapeViewComponent(
        CompChatLandscapeBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.comp_chat_landscape, null)
        ),
        viewModel.chatStateHolder,
        viewModel.chatActionConsumer,
        errorDelegate
    ) { navigator.navigate(R.id.how_to_play) }

    /**
     * The portrait penalty component is given no navigation callback.
     */
    private fun createPortraitPenalty() = penaltyPortraitViewComponentFactory.create(
        CompPenaltyPortraitBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.comp_penalty_portrait, null)
        ),
        viewModel.penaltyStateHolder,
        viewModel.penaltyActionConsumer
    )

    /**
     * The landscape penalty lambda navigates to store_fragment.
     */
    private fun createLandscapePenalty() = penaltyLandscapeViewComponentFactory.create(
        CompPenaltyLandscapeBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.comp_penalty_landscape, null)
        ),
        viewModel.penaltyStateHolder,
        viewModel.penaltyActionConsumer
    ) { navigator.navigate(R.id.store_fragment) }
}
