/*
 * Hosts the full-screen leaders list for one event. In onCreate the event id from the navigation
 * arguments goes to the state holder as an Init action. Once the view exists, bindComponents
 * builds an EventDetailWithLeadersViewComponent over the inflated FragmentEventDetailBinding and
 * binds it to the state holder's state. The same state holder is passed as the component's action
 * consumer, so actions from the view flow back to it. Taps on a video in the list open the global
 * full-screen player through activity-level navigation.
 */
package com.melrelio.android.feature.game.screen.event.leaders.fullScreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.melrelio.android.AuthDirections
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentEventDetailBinding
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersAction
import com.melrelio.android.feature.game.screen.event.leaders.EventDetailLeadersStateHolder
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.main.ScreenProperties

class EventDetailLeadersFragment constructor(
    private val eventDetailWithLeadersViewComponentFactory: EventDetailWithLeadersViewComponent.Factory
) : MelreLioFragment<ViewBinding>() {

    override val screenProperties = ScreenProperties(drawUnderStatusBar = false)

    private val args: EventDetailLeadersFragmentArgs by navArgs()
    private val stateHolder: EventDetailLeadersStateHolder by viewModels()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentEventDetailBinding.inflate(inflater, container, false)
    }

    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        (binding as FragmentEventDetailBinding).toolbar.bind()
        bindTo(
            eventDetailWithLeadersViewComponentFactory.create(this, binding, stateHolder) {
                activityNavigation.navigate(AuthDirections.actionGlobalFullScreenPlayer(it))
            },
            stateHolder.state
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateHolder.onAction(EventDetailLeadersAction.Init(args.eventId, false))
    }

    private fun MaterialToolbar.bind() {
        navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
        // The toolbar's back arrow acts like the system back button by passing the press to the
        // activity.
        setNavigationOnClickListener { requireActivity().onBackPressed() }
    }
}
