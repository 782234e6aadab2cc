/*
 * Hands out a new S3ErrorEntityAdapter on each get(). It is typed only as an EntityAdapter of some
 * ErrorEntity subtype, so callers do not depend on the S3 class.
 */
package com.melrelio.data.di.module;

import com.melrelio.data.entity.adapter.S3ErrorEntityAdapter;
import com.melrelio.data.entity.ErrorEntity;
import com.melrelio.data.entity.adapter.EntityAdapter;

import javax.inject.Provider;

public final class HttpModule_ProvideS3ErrorAdapterFactory implements Provider<EntityAdapter<? extends ErrorEntity>> {
  @Override
  public EntityAdapter<? extends ErrorEntity> get() {
    return new S3ErrorEntityAdapter();
  }

  /**
   * A single shared instance is enough because this factory holds no fields.
   */
  public static final class InstanceHolder {
    public static final HttpModule_ProvideS3ErrorAdapterFactory INSTANCE = new HttpModule_ProvideS3ErrorAdapterFactory();
  }
}
