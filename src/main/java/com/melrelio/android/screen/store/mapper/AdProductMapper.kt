/*
 * Turns an ad product paired with its enabled status into a store view state. The status
 * conversion is delegated to AdsEnabledStatusViewStateMapper, and the product's id, icon and value
 * are copied.
 */
package com.melrelio.android.screen.store.mapper

import com.melrelio.android.screen.store.items.AdProductViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.billing.AdProductWithEnabledStatusModel

class AdProductMapper(
    private val adsEnabledViewStateMapper: AdsEnabledStatusViewStateMapper,
) : Mapper<AdProductWithEnabledStatusModel, AdProductViewState> {

    /**
     * Every mapped item starts with isProcessing false, so any in-progress state has to be set
     * after mapping.
     */
    override fun map(from: AdProductWithEnabledStatusModel): AdProductViewState = AdProductViewState(
        storeProductId = from.adProduct.storeProductId,
        iconUrl = from.adProduct.icon,
        value = from.adProduct.value,
        adsEnabledStatus = adsEnabledViewStateMapper.map(from.adsEnabledStatus),
        isProcessing = false,
    )

}
