/*
 * Pairs an ad product with an ads-enabled status in two steps, so products can be mapped before
 * the status is known.
 */
package com.melrelio.domain.interactor.billing

import com.melrelio.domain.Mapper
import com.melrelio.domain.model.billing.AdProductModel
import com.melrelio.domain.model.billing.AdProductWithEnabledStatusModel
import com.melrelio.domain.model.billing.AdsEnabledStatusModel

class AdProductWithEnabledStatusMapper :
    Mapper<AdProductModel, (AdsEnabledStatusModel) -> AdProductWithEnabledStatusModel> {

    override fun map(from: AdProductModel): (AdsEnabledStatusModel) -> AdProductWithEnabledStatusModel {
        // The lambda captures from; each call builds a new model with the status it is given.
        return { adsEnabledStatus -> AdProductWithEnabledStatusModel(from, adsEnabledStatus) }
    }
}
