/*
 * Enumerates three keys for shot, shot result and slow shot video URLs.
 */
package com.melrelio.domain.model

enum class DynamicVideoKey {
    ShotUrl,
    ShotResultUrl,
    SlowShotUrl,
}
