/*
 * Builds a factory for in-app product view state: map takes the product key and returns a function
 * that combines the key with the billing library's SkuDetails once those are supplied.
 */
package com.melrelio.android.screen.store.mapper

import com.android.billingclient.api.SkuDetails
import com.melrelio.android.screen.store.items.InAppProductViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.billing.InAppProductKeyModel

class InAppProductMapper(
    private val typeMapper: InAppProductTypeMapper,
) : Mapper<InAppProductKeyModel, (SkuDetails) -> InAppProductViewState> {

    /**
     * The type mapper runs each time the returned function is called, not when map is called.
     * Every result starts with isDisabled false.
     */
    override fun map(from: InAppProductKeyModel): (SkuDetails) -> InAppProductViewState = { detail ->
        InAppProductViewState(
            iconUrl = from.icon,
            skuDetails = detail,
            type = typeMapper.map(from.type),
            isDisabled = false,
        )
    }

}
