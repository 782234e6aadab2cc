/*
 * Shows an event's leaderboard in a bottom sheet. On creation it sends an Init action with the
 * event id from the navigation arguments to a state holder scoped to this fragment. When the sheet
 * binds its views, it builds the leaderboard view component through the injected factory and binds
 * it to the holder's state, so the holder both receives the component's actions and feeds it
 * state. Tapping a video leaves the sheet through activity-level navigation to the full-screen
 * player.
 */
package com.melrelio.android.feature.game.screen.event.leaders.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.melrelio.android.databinding.DialogEventDetailLeaderboardBinding
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.feature.game.NavFeatureGameDirections
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersAction
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersStateHolder
import com.melrelio.android.screen.MelreLioBottomSheet
import javax.inject.Inject

class EventDetailBottomSheetDialog @Inject constructor(
    private val eventDetailWithLeadersDialogViewComponentFactory: EventDetailWithLeadersDialogViewComponent.Factory
) : MelreLioBottomSheet<DialogEventDetailLeaderboardBinding>() {

    /**
     * Parsed from the fragment's arguments on first access, and fromBundle throws if eventId is
     * missing, so the first read fails fast when the id was not passed.
     */
    private val args by navArgs<EventDetailBottomSheetDialogArgs>()

    /**
     * Scoped to this fragment, so the component's actions and the state it renders go through this
     * one instance.
     */
    private val stateHolder: EventDetailLeadersStateHolder by viewModels()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?) = DialogEventDetailLeaderboardBinding.inflate(inflater, container, false)

    override fun bindComponents(binding: DialogEventDetailLeaderboardBinding, savedInstanceState: Bundle?) {
        // The click lambda receives the video's id and navigates with the activity's navigation
        // rather than this dialog's.
        bindTo(
            eventDetailWithLeadersDialogViewComponentFactory.create(
                componentOwner = this,
                binding = binding,
                actionConsumer = stateHolder,
                navigateToFullScreenPlayer = { videoId ->
                    activityNavigation
                        .navigate(NavFeatureGameDirections.actionGameFullScreenPlayer(videoId))
                }
            ),
            stateHolder.state
        )
    }

    // The dialog is closed instead of being re-laid out after a configuration change
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateHolder.onAction(EventDetailLeadersAction.Init(args.eventId, true))
    }
}
