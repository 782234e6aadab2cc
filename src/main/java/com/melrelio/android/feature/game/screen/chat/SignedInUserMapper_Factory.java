/*
 * Returns a fresh SignedInUserMapper from each get call, while InstanceHolder keeps the one
 * stateless factory that callers can share.
 */
package com.melrelio.android.feature.game.screen.chat;

import javax.inject.Provider;

public final class SignedInUserMapper_Factory implements Provider<SignedInUserMapper> {
  @Override
  public SignedInUserMapper get() {
    return new SignedInUserMapper();
  }

  public static final class InstanceHolder {
    public static final SignedInUserMapper_Factory INSTANCE = new SignedInUserMapper_Factory();
  }
}
