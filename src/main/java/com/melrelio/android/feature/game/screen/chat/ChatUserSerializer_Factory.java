/*
 * Gives a new ChatUserSerializer on every get; having no state, the factory itself is shared
 * through the single InstanceHolder copy.
 */
package com.melrelio.android.feature.game.screen.chat;

import javax.inject.Provider;

public final class ChatUserSerializer_Factory implements Provider<ChatUserSerializer> {
  @Override
  public ChatUserSerializer get() {
    return new ChatUserSerializer();
  }

  public static final class InstanceHolder {
    public static final ChatUserSerializer_Factory INSTANCE = new ChatUserSerializer_Factory();
  }
}
