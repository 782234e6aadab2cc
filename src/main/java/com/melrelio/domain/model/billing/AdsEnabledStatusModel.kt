/*
 * Closed ad state set: two singletons, plus Suspended carrying a retryAt time.
 */
package com.melrelio.domain.model.billing

import java.time.LocalDateTime

sealed class AdsEnabledStatusModel {
  object Enabled: AdsEnabledStatusModel()

  object Disabled: AdsEnabledStatusModel()

  data class Suspended(val retryAt: LocalDateTime): AdsEnabledStatusModel()
}
