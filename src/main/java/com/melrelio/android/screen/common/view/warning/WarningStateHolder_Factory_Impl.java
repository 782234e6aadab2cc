/*
 * Implements WarningStateHolder.Factory with no injected dependencies. create forwards the
 * caller's coroutine scope and initial view state straight to the WarningStateHolder constructor
 * and returns a new holder per call.
 */
package com.melrelio.android.screen.common.view.warning;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class WarningStateHolder_Factory_Impl implements WarningStateHolder.Factory {
  public final WarningStateHolder_Factory delegateFactory;

  public WarningStateHolder_Factory_Impl(WarningStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public WarningStateHolder create(CoroutineScope scope, WarningViewState initialState) {
    return new WarningStateHolder(scope, initialState);
  }

  public static Provider<WarningStateHolder.Factory> create(WarningStateHolder_Factory delegateFactory) {
    // InstanceFactory hands out this single Impl from every get, so all users share one factory
    // object.
    return InstanceFactory.create(new WarningStateHolder_Factory_Impl(delegateFactory));
  }
}
