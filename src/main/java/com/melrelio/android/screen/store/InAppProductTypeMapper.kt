/*
 * Maps the domain in-app product type to the view enum that carries its order number and title.
 */
package com.melrelio.android.screen.store

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.InAppProductTypeModel

class InAppProductTypeMapper : Mapper<InAppProductTypeModel, InAppProductTypeViewState> {

    override fun map(from: InAppProductTypeModel): InAppProductTypeViewState {
        // The when has no else branch, so a new domain type will not compile until it is mapped
        // here.
        return when (from) {
            InAppProductTypeModel.COINS -> InAppProductTypeViewState.COINS
            InAppProductTypeModel.EXTRA_LIVES -> InAppProductTypeViewState.EXTRA_LIVES
        }
    }

}
