/*
 * Two kinds of in-app product: coins and extra lives.
 */
package com.melrelio.domain.model

enum class InAppProductTypeModel {
    COINS,
    EXTRA_LIVES
}
