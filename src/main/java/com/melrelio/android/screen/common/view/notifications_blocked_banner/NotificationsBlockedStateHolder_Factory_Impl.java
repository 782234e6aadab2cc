/*
 * Adapts the provider-holding delegate to the NotificationsBlockedStateHolder.Factory interface.
 * create takes a coroutine scope from the caller and fills the other two constructor arguments
 * from the delegate's providers. The static create wraps a new Impl in Dagger's InstanceFactory so
 * it can be injected as a Provider.
 */
package com.melrelio.android.screen.common.view.notifications_blocked_banner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class NotificationsBlockedStateHolder_Factory_Impl implements NotificationsBlockedStateHolder.Factory {
  public final NotificationsBlockedStateHolder_Factory delegateFactory;

  public NotificationsBlockedStateHolder_Factory_Impl(
      NotificationsBlockedStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationsBlockedStateHolder create(CoroutineScope scope) {
    // The providers are read on every call, so each new holder receives whatever they return at
    // that moment.
    return new NotificationsBlockedStateHolder(scope, delegateFactory.notificationManagerProvider.get(),
        delegateFactory.applicationPropertiesProvider.get());
  }

  public static Provider<NotificationsBlockedStateHolder.Factory> create(NotificationsBlockedStateHolder_Factory delegateFactory) {
    // InstanceFactory returns this one Impl from every get, so all injection sites share it.
    return InstanceFactory.create(new NotificationsBlockedStateHolder_Factory_Impl(delegateFactory));
  }
}
