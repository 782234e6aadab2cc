/*
 * Supplies the shared store screen to the game section by passing its injected factory and
 * managers up to StoreFragment, adding only its own state holder and navigation behaviour.
 */
package com.melrelio.android.screen.game.store

import androidx.fragment.app.viewModels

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
     * The state holder is a view model scoped to this fragment.
     */
    override val stateHolder: StoreStateHolder by viewModels()

    /**
     * The navigation icon defers to the activity's back handling.
     */
    override val navigationIconAction: () -> Unit = { requireActivity().onBackPressed() }
}
