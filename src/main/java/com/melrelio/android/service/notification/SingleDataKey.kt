/*
 * Defines data-payload keys, which MessagingService looks up by constant name.
 */
package com.melrelio.android.service.notification

enum class SingleDataKey {
    CONFIG_STATE
}
