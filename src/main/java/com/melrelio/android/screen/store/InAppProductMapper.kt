package com.melrelio.android.screen.store

import com.android.billingclient.api.SkuDetails
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.InAppProductKeyModel

class InAppProductMapper constructor(
    private val typeMapper: InAppProductTypeMapper
) : Mapper<InAppProductKeyModel, ((SkuDetails) -> InAppProductViewState)> {

    // The view state can only be built once the store's SKU details for the product are known.
    override fun map(from: InAppProductKeyModel): ((SkuDetails) -> InAppProductViewState) {
        // Each call of the returned function builds a new state from the captured model. In-app
        // items always start enabled, unlike ad products.
        return { detail ->
            InAppProductViewState(
                iconUrl = from.icon,
                skuDetails = detail,
                type = typeMapper.map(from.type),
                isDisabled = false
            )
        }
    }

}
