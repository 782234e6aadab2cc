/*
 * Returns a new ChatUserSerializer on each get call. The factory holds no state, so InstanceHolder
 * keeps one shared factory.
 */
package com.melrelio.android.screen.game.chat;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatUserSerializer_Factory implements Factory {
  @Override
  public Object get() {
    return new ChatUserSerializer();
  }

  public static final class InstanceHolder {
    public static final ChatUserSerializer_Factory INSTANCE = new ChatUserSerializer_Factory();
  }
}
