/*
 * Sealed set of banner actions; its only action asks for a fresh notification check.
 */
package com.melrelio.android.screen.common.view.notifications_blocked_banner

import com.melrelio.android.screen.common.Action

sealed class NotificationsBlockedAction : Action {
    object CheckEnabled : NotificationsBlockedAction()
}
