/*
 * Keeps the banner state in a flow and refreshes it on request. The first value is read from the
 * notification manager when the holder is built. Each CheckEnabled action later re-reads the
 * global blocked flag and the info-message channel flag inside the given scope, then replaces the
 * state.
 */
package com.melrelio.android.screen.common.view.notifications_blocked_banner

import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.android.service.notification.NotificationManager
import com.melrelio.domain.ApplicationProperties
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class NotificationsBlockedStateHolder(
    private val scope: CoroutineScope,
    private val notificationManager: NotificationManager,
    private val applicationProperties: ApplicationProperties
) : ActionConsumer<NotificationsBlockedAction> {

    /**
     * The flow is filled eagerly, so building the holder already queries the notification manager.
     */
    private val _state = MutableStateFlow(
        NotificationsBlockedBannerState(
            notificationsBlocked = notificationManager.areNotificationsBlocked(),
            infoMessagesChannelBlocked =
                notificationManager.isChannelBlocked(applicationProperties.notificationChannelInfoMessages)
        )
    )
    val state: State<NotificationsBlockedBannerState> = State(_state, scope)

    override fun onAction(action: NotificationsBlockedAction) {
        Logger.v("Action: $action")
        CrashReporter.instance.log("Action: $action")

        // The update runs in a launched coroutine, so the state changes after onAction returns,
        // and only while the scope is still active.
        scope.launch {
            when (action) {
                NotificationsBlockedAction.CheckEnabled -> _state.value = _state.value.copy(
                    notificationsBlocked = notificationManager.areNotificationsBlocked(),
                    infoMessagesChannelBlocked =
                        notificationManager.isChannelBlocked(applicationProperties.notificationChannelInfoMessages)
                )
            }
        }
    }

    /**
     * Creates a holder bound to a scope chosen by the caller, and that scope decides how long
     * refreshes can run.
     */
    interface Factory {
        fun create(scope: CoroutineScope): NotificationsBlockedStateHolder
    }
}
