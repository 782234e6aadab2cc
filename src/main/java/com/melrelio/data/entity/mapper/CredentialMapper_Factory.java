/*
 * Constructs CredentialMapper instances, which have no dependencies. The factory itself is a
 * lazily created singleton: InstanceHolder is initialized only when create first reads INSTANCE,
 * and the JVM performs that class initialization once.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

public final class CredentialMapper_Factory implements Factory<CredentialMapper> {
  @Override
  public CredentialMapper get() {
    return newInstance();
  }

  public static CredentialMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CredentialMapper newInstance() {
    return new CredentialMapper();
  }

  public static final class InstanceHolder {
    private static final CredentialMapper_Factory INSTANCE = new CredentialMapper_Factory();

    private InstanceHolder() {}
  }
}
