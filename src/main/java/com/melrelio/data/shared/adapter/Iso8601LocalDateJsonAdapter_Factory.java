/*
 * Provider that returns a new Iso8601LocalDateJsonAdapter on every get call. The nested holder
 * exposes one public shared factory object.
 */
package com.melrelio.data.shared.adapter;

import javax.inject.Provider;

public final class Iso8601LocalDateJsonAdapter_Factory implements Provider<Iso8601LocalDateJsonAdapter> {
  @Override
  public Iso8601LocalDateJsonAdapter get() {
    return new Iso8601LocalDateJsonAdapter();
  }

  public static final class InstanceHolder {
    public static final Iso8601LocalDateJsonAdapter_Factory INSTANCE = new Iso8601LocalDateJsonAdapter_Factory();
  }
}
