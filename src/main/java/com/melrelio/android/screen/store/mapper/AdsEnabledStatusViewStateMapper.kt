/*
 * Converts the domain ad-enablement status to its view-state counterpart one to one, carrying the
 * retry time through for the suspended case.
 */
package com.melrelio.android.screen.store.mapper

import com.melrelio.android.screen.store.items.AdsEnabledStatusViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.billing.AdsEnabledStatusModel

class AdsEnabledStatusViewStateMapper : Mapper<AdsEnabledStatusModel, AdsEnabledStatusViewState> {

    override fun map(from: AdsEnabledStatusModel): AdsEnabledStatusViewState {
        // The when has no else, so a new status subtype fails compilation until a branch is added
        // here.
        return when (from) {
            AdsEnabledStatusModel.Disabled -> AdsEnabledStatusViewState.Disabled
            AdsEnabledStatusModel.Enabled -> AdsEnabledStatusViewState.Enabled
            is AdsEnabledStatusModel.Suspended -> AdsEnabledStatusViewState.Suspended(from.retryAt)
        }
    }

}
