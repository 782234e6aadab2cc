package com.melrelio.android.screen.home

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melrelio.android.AppTest
import com.melrelio.android.R

/** The app started signed in, on the home screen: its tabs live in HomeFragment's own navigation. */
abstract class HomeTest : AppTest() {

    val homeHost: NavHostFragment
        get() = (fragment as HomeFragment).childFragmentManager.findFragmentById(R.id.home_navigation_fragment) as NavHostFragment

    /** The tab or screen the home navigation shows now. */
    val homeFragment: Fragment get() = homeHost.childFragmentManager.primaryNavigationFragment!!

    val homeDestination: Int? get() = homeHost.navController.currentDestination?.id
}
