/*
 * Builds a new ChatMessageSerializer on each get, passing it the ChatUserSerializer that the
 * stored provider returns at that moment.
 */
package com.melrelio.android.feature.game.screen.chat;

import javax.inject.Provider;

public final class ChatMessageSerializer_Factory implements Provider<ChatMessageSerializer> {
  public final Provider<ChatUserSerializer> chatUserSerializerProvider;

  public ChatMessageSerializer_Factory(Provider<ChatUserSerializer> chatUserSerializerProvider) {
    this.chatUserSerializerProvider = chatUserSerializerProvider;
  }

  @Override
  public ChatMessageSerializer get() {
    return new ChatMessageSerializer(chatUserSerializerProvider.get());
  }
}
