/*
 * Supplies a new ChatUserMapper on every get(). create() always returns the same factory, held in
 * a nested class that the JVM initializes on first use.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class ChatUserMapper_Factory implements Provider {
  @Override
  public ChatUserMapper get() {
    return newInstance();
  }

  public static ChatUserMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatUserMapper newInstance() {
    return new ChatUserMapper();
  }

  public static final class InstanceHolder {
    private static final ChatUserMapper_Factory INSTANCE = new ChatUserMapper_Factory();

    private InstanceHolder() {}
  }
}
