package com.melrelio.android.screen.home

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.melrelio.android.AppTest
import com.melrelio.android.R
import com.melrelio.android.di.component.ApplicationComponentContract
import com.melrelio.android.features.CardsFeature
import com.melrelio.android.features.common.FeatureManager
import org.junit.Before
import java.util.ServiceLoader

/** The app started signed in, on the home screen: its tabs live in HomeFragment's own navigation. */
abstract class HomeTest : AppTest() {

    val homeHost: NavHostFragment
        get() = (fragment as HomeFragment).childFragmentManager.findFragmentById(R.id.home_navigation_fragment) as NavHostFragment

    /** The tab or screen the home navigation shows now. */
    val homeFragment: Fragment get() = homeHost.childFragmentManager.primaryNavigationFragment!!

    val homeDestination: Int? get() = homeHost.navController.currentDestination?.id

    /**
     * Until the cards feature is in the build (its branch), the fragment factory asks for it for every
     * fragment it doesn't know and fails: here it is a feature with no fragments. Inert once it is registered.
     */
    @Before
    fun cardsFeatureWhileOutOfTheBuild() {
        if (ServiceLoader.load(CardsFeature::class.java).any()) return
        @Suppress("UNCHECKED_CAST")
        (FeatureManager::class.java.getDeclaredField("initializedFeatures").apply { isAccessible = true }
            .get(FeatureManager) as MutableMap<Any, Any>)[CardsFeature::class] = object : CardsFeature {
            override fun init(appComponent: ApplicationComponentContract) = Unit
            override fun getFragmentProvider(fragmentClass: Class<out Fragment>) = null
        }
    }
}
