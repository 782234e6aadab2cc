/*
 * Returns a new SignedInUserMapper on each get call. The factory holds no state, so InstanceHolder
 * keeps one shared factory.
 */
package com.melrelio.android.screen.game.chat;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignedInUserMapper_Factory implements Factory {
  @Override
  public Object get() {
    return new SignedInUserMapper();
  }

  public static final class InstanceHolder {
    public static final SignedInUserMapper_Factory INSTANCE = new SignedInUserMapper_Factory();
  }
}
