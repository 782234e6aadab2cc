/*
 * Converts a stored ad product into its billing model, turning the id into a string with toString
 * and keeping only the icon's public URL.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.AdProductEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.billing.AdProductModel

class AdProductMapper : Mapper<AdProductEntity, AdProductModel> {
    /**
     * Value and storeProductId are copied unchanged.
     */
    override fun map(from: AdProductEntity): AdProductModel = AdProductModel(
        id = from.id.toString(),
        value = from.value,
        storeProductId = from.storeProductId,
        icon = from.icon.publicUrl
    )
}
