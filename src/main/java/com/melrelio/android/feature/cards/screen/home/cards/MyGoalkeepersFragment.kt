/*
 * Shows the user's goalkeeper cards in a list. The list view is wired to a state holder shared
 * across the home navigation graph, and actions that a dialog stores on the cards back stack entry
 * are forwarded to it. onCreate builds the adapter once per fragment instance. bindComponents uses
 * that adapter, connects the view component and registers a resume observer whose life is tied to
 * the view.
 */
package com.melrelio.android.feature.cards.screen.home.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.navGraphViewModels
import com.melrelio.android.cards.R
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.homeNavigator
import com.melrelio.android.feature.cards.databinding.FragmentMyGoalkeepersBinding
import com.melrelio.android.screen.common.Action
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.main.ScreenProperties

class MyGoalkeepersFragment(
    private val myGoalkeepersViewComponentFactory: MyGoalkeepersViewComponent.Factory,
    private val myGoalkeepersAdapterFactory: MyGoalkeepersAdapter.Factory
) :
    MelreLioFragment<FragmentMyGoalkeepersBinding>() {

    /**
     * Scoped to the home graph, so this instance and its state outlive this fragment's view and
     * are shared with other destinations in that graph.
     */
    val stateHolder: MyGoalkeepersStateHolder by
        navGraphViewModels(com.melrelio.android.R.id.home) { defaultViewModelProviderFactory }

    override val screenProperties: ScreenProperties =
        ScreenProperties(
            bottomNavigationVisible = true
        )

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException, so
     * bindComponents depends on onCreate having run.
     */
    private lateinit var myGoalkeepersAdapter: MyGoalkeepersAdapter

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentMyGoalkeepersBinding =
        FragmentMyGoalkeepersBinding.inflate(inflater, container, false)

    override fun bindComponents(viewBinding: FragmentMyGoalkeepersBinding, state: Bundle?) {
        bindTo(
            myGoalkeepersViewComponentFactory.create(
                this,
                binding = viewBinding,
                actionConsumer = stateHolder,
                showFilter = {
                    homeNavigator.navigate(ActionOnlyNavDirections(R.id.cards_filter_dialog))
                },
                myGoalkeepersAdapter = myGoalkeepersAdapter,
            ),
            stateHolder.state
        )
        // Delivers the action left by a dialog on the cards back stack entry once it resumes
        val backStackEntry = homeNavigator.getBackStackEntry(R.id.cards_fragment)
        val receiver = stateHolder
        val navObserver = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val action = backStackEntry.savedStateHandle.get<Action>(ACTION_KEY)
                if (action != null) {
                    // Any stored value must be a MyGoalkeepersAction; another Action subtype makes
                    // this cast throw.
                    receiver.onAction(action as MyGoalkeepersAction)
                }
                // Cleared after every resume, even when nothing was stored, so one action is
                // handled once and not replayed on the next return.
                backStackEntry.savedStateHandle.remove<Action>(ACTION_KEY)
            }
        }
        // The entry's lifecycle outlives this view, so the observer is removed when the view is
        // destroyed; otherwise each rebind would add another and an action would be delivered
        // several times.
        backStackEntry.lifecycle.addObserver(navObserver)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                backStackEntry.lifecycle.removeObserver(navObserver)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click handler reads coins and fans when the click happens, not when the adapter is
        // created.
        myGoalkeepersAdapter = myGoalkeepersAdapterFactory.create { cardId ->
            homeNavigator.navigate(
                MyGoalkeepersFragmentDirections.cardDetailFragment(
                    cardId = cardId,
                    coins = stateHolder.state.value.liveCoins,
                    fans = stateHolder.state.value.fans
                )
            )
        }
        // Submits the cards held in state right now, bound to the fragment's lifecycle, then asks
        // the adapter to reload them.
        myGoalkeepersAdapter.submitData(lifecycle, stateHolder.state.value.goalkeeperCards)
        myGoalkeepersAdapter.refresh()
    }

    companion object {
        private const val ACTION_KEY = "CARDS_ACTION_KEY"
    }
}
