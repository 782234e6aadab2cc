/*
 * Holds the two providers that NotificationsBlockedStateHolder_Factory_Impl reads when it builds a
 * state holder. It creates nothing itself, so the notification manager and application properties
 * are resolved only later, on each create call.
 */
package com.melrelio.android.screen.common.view.notifications_blocked_banner;

import com.melrelio.android.service.notification.NotificationManager;
import com.melrelio.domain.ApplicationProperties;

import javax.inject.Provider;

public final class NotificationsBlockedStateHolder_Factory {
  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<ApplicationProperties> applicationPropertiesProvider;

  public NotificationsBlockedStateHolder_Factory(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ApplicationProperties> applicationPropertiesProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.applicationPropertiesProvider = applicationPropertiesProvider;
  }
}
