/*
 * Supplies ApiCallDispatcher objects through the javax.inject Provider contract, building a new
 * one with its no-argument constructor on every get() call.
 */
package com.melrelio.data.shared.errors;

import javax.inject.Provider;

public final class ApiCallDispatcher_Factory implements Provider<ApiCallDispatcher> {
  @Override
  public ApiCallDispatcher get() {
    return new ApiCallDispatcher();
  }

  public static final class InstanceHolder {
    public static final ApiCallDispatcher_Factory INSTANCE = new ApiCallDispatcher_Factory();
  }
}
