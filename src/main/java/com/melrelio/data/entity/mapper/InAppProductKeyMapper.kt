package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.InAppProductEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.billing.InAppProductKeyModel

class InAppProductKeyMapper(
    private val typeMapper: InAppProductTypeMapper
) : Mapper<InAppProductEntity, InAppProductKeyModel> {
    /**
     * The id is the storeProductId, not the entity id, so lookups go by store id.
     */
    override fun map(from: InAppProductEntity): InAppProductKeyModel = InAppProductKeyModel(
        id = from.storeProductId,
        icon = from.icon.publicUrl,
        type = typeMapper.map(from.valueType)
    )
}
