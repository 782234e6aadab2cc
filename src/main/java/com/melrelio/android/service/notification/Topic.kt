/*
 * Declares a closed set of notification topics, holding a single constant.
 */
package com.melrelio.android.service.notification

enum class Topic {
    REMOTE_CONFIG
}
