/*
 * Reuses the shared store screen and hands its injected dependencies straight to StoreFragment. It
 * supplies its own view-model-backed state holder, a back-press navigation action and screen
 * properties that hide bottom navigation.
 */
package com.melrelio.android.feature.game.screen.store

import androidx.fragment.app.viewModels
import com.melrelio.android.screen.main.ScreenProperties
import com.melrelio.android.screen.store.StoreFragment
import com.melrelio.android.screen.store.StoreStateHolder
import com.melrelio.android.screen.store.StoreViewComponent
import com.melrelio.android.shared.ads.AdsManager
import com.melrelio.android.shared.billing.PurchaseManager
import com.melrelio.domain.repository.UserRepository

class GameStoreFragment(
    storeViewComponentFactory: StoreViewComponent.Factory,
    purchaseManager: PurchaseManager,
    userRepository: UserRepository,
    adsManager: AdsManager
) : StoreFragment(storeViewComponentFactory, purchaseManager, userRepository, adsManager) {

    /**
     * The viewModels delegate scopes the state holder to this fragment, so it survives
     * configuration changes but not the fragment's removal.
     */
    override val stateHolder: StoreStateHolder by viewModels<StoreStateHolder>()

    /**
     * The navigation icon acts like the system back button by delegating to the host activity.
     */
    override val navigationIconAction: () -> Unit = { requireActivity().onBackPressed() }

    /**
     * This is recomputed from the base properties on each read, so changes to StoreFragment's
     * defaults still apply here.
     */
    override val screenProperties: ScreenProperties
        get() = super.screenProperties.withHiddenBottomNavigation()
}
