/*
 * Converts a domain ad product into the store's ad view state, one field at a time.
 */
package com.melrelio.android.screen.store

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.AdProductModel
import com.melrelio.domain.shared.RemoteConfig

class AdProductMapper(
    private val remoteConfig: RemoteConfig
) : Mapper<AdProductModel, AdProductViewState> {

    /**
     * adsEnabled is read from the remote config on every call, and false there marks the item
     * disabled.
     */
    override fun map(from: AdProductModel): AdProductViewState {
        return AdProductViewState(
            storeProductId = from.storeProductId,
            iconUrl = from.icon,
            value = from.value,
            isDisabled = !remoteConfig.adsEnabled
        )
    }

}
