/*
 * Holds the two blocked flags the banner shows; both start as false.
 */
package com.melrelio.android.screen.common.view.notifications_blocked_banner

data class NotificationsBlockedBannerState(
    val notificationsBlocked: Boolean = false,
    val infoMessagesChannelBlocked: Boolean = false,
)
