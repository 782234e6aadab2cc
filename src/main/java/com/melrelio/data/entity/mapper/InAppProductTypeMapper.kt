/*
 * Translates the stored in-app product type into the billing model's type, one constant per entity
 * value.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.InAppProductTypeEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.billing.InAppProductTypeModel

class InAppProductTypeMapper : Mapper<InAppProductTypeEntity, InAppProductTypeModel> {
    /**
     * The when has no else, so adding an entity constant stops compilation until a branch is
     * added.
     */
    override fun map(from: InAppProductTypeEntity): InAppProductTypeModel = when (from) {
        InAppProductTypeEntity.coins -> InAppProductTypeModel.COINS
        InAppProductTypeEntity.extraLives -> InAppProductTypeModel.EXTRA_LIVES
    }
}
