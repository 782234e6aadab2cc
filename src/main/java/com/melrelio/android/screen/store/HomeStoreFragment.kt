/*
 * A store screen whose state holder is scoped to the home navigation graph and which has no
 * navigation icon action.
 */
package com.melrelio.android.screen.store

import androidx.navigation.navGraphViewModels
import com.melrelio.android.R
import com.melrelio.android.shared.ads.AdsManager
import com.melrelio.android.shared.billing.PurchaseManager
import com.melrelio.domain.repository.UserRepository

class HomeStoreFragment(
    storeViewComponentFactory: StoreViewComponent.Factory,
    purchaseManager: PurchaseManager,
    userRepository: UserRepository,
    adsManager: AdsManager
) : StoreFragment(storeViewComponentFactory, purchaseManager, userRepository, adsManager) {

    /**
     * navGraphViewModels ties the StoreStateHolder to the R.id.home graph, so destinations in that
     * graph share one instance. It is built with the fragment's default factory.
     */
    override val stateHolder: StoreStateHolder by navGraphViewModels(R.id.home) {
        defaultViewModelProviderFactory
    }

    /**
     * Null means no navigation icon action.
     */
    override val navigationIconAction: (() -> Unit)?
        get() = null
}
