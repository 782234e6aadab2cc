package com.melrelio.android.screen.home

import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController
import com.melrelio.android.databinding.FragmentHomeBinding
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.screen.main.BottomNavigationProperties

/**
 * The home screen's bottom bar: both bars open the home graph's tabs; the dark or the light one
 * shows, as the screen asks, or neither.
 */
class BottomBarViewComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentHomeBinding,
    navController: NavController,
) : UiComponent<BottomNavigationProperties>(componentOwner) {

    init {
        binding.bottomNavigationDark.setupWithNavController(navController)
        binding.bottomNavigationLight.setupWithNavController(navController)
    }

    override fun onRender(state: BottomNavigationProperties, previousState: BottomNavigationProperties?) {
        binding.bottomNavigationDark.isVisible = state.bottomNavigationVisible && state.bottomNavigationDark
        binding.bottomNavigationLight.isVisible = state.bottomNavigationVisible && state.bottomNavigationLight
    }
}
