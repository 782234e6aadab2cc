/*
 * Builds AppUpdateStateHolder objects for a coroutine scope the caller supplies, behind the
 * AppUpdateStateHolder.Factory interface, and wraps one implementation instance as a Provider for
 * injection.
 */
package com.melrelio.android.screen.home.events.update;

import dagger.internal.InstanceFactory;
import java.util.Objects;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class AppUpdateStateHolder_Factory_Impl implements AppUpdateStateHolder.Factory {
  public final AppUpdateStateHolder_Factory delegateFactory;

  public AppUpdateStateHolder_Factory_Impl(AppUpdateStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AppUpdateStateHolder create(CoroutineScope scope) {
    // The delegate contributes no dependencies, so this line only makes a null delegate fail here
    // with NullPointerException.
    Objects.requireNonNull(delegateFactory);
    return new AppUpdateStateHolder(scope);
  }

  public static Provider<AppUpdateStateHolder.Factory> create(AppUpdateStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new AppUpdateStateHolder_Factory_Impl(delegateFactory));
  }
}
