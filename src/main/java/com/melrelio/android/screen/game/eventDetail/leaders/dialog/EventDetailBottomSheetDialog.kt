/*
 * Shows an event's leaderboard in a bottom sheet. The sheet inflates the leaderboard binding and
 * passes it, with a fragment-scoped state holder, to a view component built by the injected
 * factory. When the fragment is created it sends an Init action carrying the event id from the
 * navigation arguments. The id the component hands back when an entry is chosen is used to
 * navigate to the full-screen player. Any configuration change closes the sheet.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.dialog

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.NavGameDirections
import com.melrelio.android.databinding.DialogEventDetailLeaderboardBinding
import com.melrelio.android.screen.MelreLioBottomSheet
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersAction
import com.melrelio.android.screen.game.eventDetail.leaders.EventDetailLeadersStateHolder

class EventDetailBottomSheetDialog(
    private val eventDetailWithLeadersDialogViewComponentFactory: EventDetailWithLeadersDialogViewComponent.Factory,
) : MelreLioBottomSheet() {
    
    private val args: EventDetailBottomSheetDialogArgs by navArgs()
    
    /**
     * viewModels() creates the holder lazily on first access, which here is the Init call in
     * onCreate, and scopes it to this fragment.
     */
    private val stateHolder: EventDetailLeadersStateHolder by viewModels()
    
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return DialogEventDetailLeaderboardBinding.inflate(inflater, container, false)
    }
    
    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        // This cast always holds, since inflateView only returns this binding type. It smart-casts
        // the parameter so the factory accepts it.
        binding as DialogEventDetailLeaderboardBinding
        
        // The component is not stored here. It keeps its own reference to the binding and the
        // state holder.
        eventDetailWithLeadersDialogViewComponentFactory.create(binding, stateHolder) {
            URLWhitelist.getActivityNavigation(this).navigate(NavGameDirections.actionGlobalFullScreenPlayer(it))
        }
    }
    
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The sheet closes instead of re-laying out for the new configuration.
        dismiss()
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateHolder.onAction(EventDetailLeadersAction.Init(args.eventId, true))
    }
}
