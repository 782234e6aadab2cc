/*
 * Shows the rivals screen for an event and moves on to the game screen once conditions hold. The
 * activity-scoped GameFeatureViewModel supplies the event flow, which seeds a fragment-scoped
 * RivalsStateHolder. That holder's state drives the view component bound in bindComponents, and in
 * onCreate it also gates navigation. Navigation fires once, when a loaded event and a Joined or
 * NotRivals state have both been emitted.
 */
package com.melrelio.android.feature.game.screen.rivals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.MaterialToolbar
import com.melrelio.android.R
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.feature.game.databinding.FragmentRivalsBinding
import com.melrelio.android.feature.game.screen.EventInput
import com.melrelio.android.feature.game.screen.GameFeatureViewModel
import com.melrelio.android.feature.game.screen.StreamInput
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.domain.Either
import com.melrelio.domain.model.eventDetail.EventDetailModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class RivalsFragment(
    private val rivalsViewComponentFactory: RivalsViewComponent.Factory,
    private val rivalsStateHolderFactory: RivalsStateHolder.Factory,
) : MelreLioFragment<ViewBinding>() {
    private val viewModel: GameFeatureViewModel by activityViewModels()

    /**
     * Kept in this fragment's own ViewModelStore, so the holder outlives configuration changes but
     * not the fragment; the factory hands it the activity's shared event flow.
     */
    private val stateHolder: RivalsStateHolder by ViewModelLazy(
        RivalsStateHolder::class,
        { this.viewModelStore },
        {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always builds a RivalsStateHolder, so the
                 * cast only holds because this lazy requests that class.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    rivalsStateHolderFactory.create(viewModel.eventFlow) as T
            }
        }
    )

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentRivalsBinding.inflate(inflater, container, false)
    }

    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        // The cast relies on inflateView having returned a FragmentRivalsBinding.
        val rivalsBinding = binding as FragmentRivalsBinding

        rivalsBinding.toolbar.setup()

        val rivalsViewComponent = rivalsViewComponentFactory.create(this, rivalsBinding, stateHolder)
        bindTo(rivalsViewComponent, stateHolder.state)
    }

    private fun MaterialToolbar.setup() {
        navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
        setNavigationOnClickListener {
            // Sends the toolbar arrow through the activity's back handling rather than navigating
            // directly.
            requireActivity().onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Opens the game once the event is loaded and the user has joined a team or there are no rivals
        lifecycleScope.launch {
            // combine emits only after both flows have emitted. filterIsInstance drops non-value
            // results of eventFlow, so a failed load never navigates. first() stops collection
            // after the first navigation, so the screen navigates at most once per launch.
            combine(
                viewModel.eventFlow.filterIsInstance<Either.Value<EventDetailModel>>().map { it.value },
                stateHolder
                    .state
                    .filter { it is RivalsViewState.Joined || it is RivalsViewState.NotRivals }
            ) { event, _ ->
                findNavController().navigate(
                    RivalsFragmentDirections.rivalsToGameFragment(
                        EventInput(event.id, event.venue.code, event.startsAt, event.endsAt, event.joinGameProduct.price),
                        StreamInput(
                            event.venue.streamInfo.host,
                            event.venue.code,
                            true
                        )
                    )
                )
            }.first()
        }
    }
}
