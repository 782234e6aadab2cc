/*
 * Two kinds of in-app product a key can name.
 */
package com.melrelio.domain.model.billing

enum class InAppProductTypeModel {
  COINS,
  EXTRA_LIVES
}
