/*
 * Home screen that hosts an embedded navigation graph and a bottom bar, and reacts to screen state
 * and user data. In bindComponents it collects the base class's screenState twice: once to tint
 * the embedded navigation container, and once as bottom bar properties for BottomBarViewComponent,
 * which also gets the embedded NavController. From onAttach it collects the user flow and
 * redirects activity-level navigation when names are missing or no user exists. The NavController
 * reference lives only from bindComponents until onDestroyView.
 */
package com.melrelio.android.screen.home

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentHomeBinding
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.domain.Either
import com.melrelio.domain.repository.UserRepository
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HomeFragment(
    private val userRepository: UserRepository
) : MelreLioFragment<FragmentHomeBinding>() {

    /**
     * Set in bindComponents and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _homeNavigator: NavController? = null

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentHomeBinding.inflate(inflater, container, false)

    override fun bindComponents(binding: FragmentHomeBinding, savedInstanceState: Bundle?) {

        // update the navigation content background color when content darkness changes
        viewLifecycleOwner.lifecycleScope.launch {
            // Tied to the view lifecycle scope, so collection stops when the view is destroyed;
            // distinctUntilChanged means darkness values true, true, false repaint only twice.
            screenState.asFlow()
                .map { it.isDarkContent }
                .distinctUntilChanged()
                .collect {
                    val attr = if (it) R.attr.colorContentDark else R.attr.colorContentLight
                    // The theme attribute is resolved into a TypedValue, and its data field is
                    // used as the color int.
                    val color = TypedValue().also {
                        requireContext().theme.resolveAttribute(attr, it, true)
                    }.data
                    this@HomeFragment.binding.homeNavigationFragment.setBackgroundColor(color)
                }
        }

        // the embedded navigation fragment
        val fragment =
            childFragmentManager.findFragmentById(R.id.home_navigation_fragment) as NavHostFragment
        _homeNavigator = fragment.navController

        // the bottom navigation bar
        BottomBarViewComponent(this, binding, requireNotNull(_homeNavigator)).bindTo(screenState
            .asFlow()
            .map { it.bottomNavigationProperties }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Launched in the fragment's own scope because no view exists at attach time; it keeps
        // collecting until the fragment is destroyed.
        lifecycleScope.launch {
            userRepository
                .getUserFlow()
                .collect {
                    when (it) {
                        is Either.Error -> {
                            // Each Error emission would otherwise push another copy of the missing
                            // names screen.
                            if(activityNavigation.currentDestination?.id == R.id.missing_names_fragment) return@collect

                            // the user's names are missing, show the missing names fragment
                            // unless it is already displayed
                            activityNavigation
                                .navigate(ActionOnlyNavDirections(R.id.action_global_missing_names_fragment))
                        }
                        is Either.Value -> {
                            // go back to the welcome fragment
                            if (it.value == null) {
                                // A Value holding null means no user; a non-null value leaves
                                // navigation unchanged.
                                activityNavigation
                                    .navigate(ActionOnlyNavDirections(R.id.welcome_fragment))
                            }
                        }
                    }
                }
        }
    }

    override fun onDestroyView() {
        _homeNavigator = null
        super.onDestroyView()
    }
}
