/*
 * Converts an AdProductEntity into an AdProductModel, turning the id into its string form and
 * reducing the icon to its public URL.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.AdProductEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.AdProductModel

class AdProductKeyMapper : Mapper<AdProductEntity, AdProductModel> {

    override fun map(from: AdProductEntity): AdProductModel =
        AdProductModel(
            id = from.id.toString(),
            value = from.value,
            storeProductId = from.storeProductId,
            iconUrl = from.icon.publicUrl
        )
}
