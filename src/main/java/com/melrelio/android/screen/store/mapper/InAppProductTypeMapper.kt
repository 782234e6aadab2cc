/*
 * Translates the domain in-app product type enum to the view-state enum, constant for constant.
 */
package com.melrelio.android.screen.store.mapper

import com.melrelio.android.screen.store.items.InAppProductTypeViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.billing.InAppProductTypeModel

class InAppProductTypeMapper : Mapper<InAppProductTypeModel, InAppProductTypeViewState> {

    override fun map(from: InAppProductTypeModel): InAppProductTypeViewState {
        // The when is exhaustive with no else, so adding a domain constant requires a branch here.
        return when (from) {
            InAppProductTypeModel.COINS -> InAppProductTypeViewState.COINS
            InAppProductTypeModel.EXTRA_LIVES -> InAppProductTypeViewState.EXTRA_LIVES
        }
    }

}
