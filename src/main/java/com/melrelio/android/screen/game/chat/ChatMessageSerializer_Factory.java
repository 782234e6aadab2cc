/*
 * Produces a ChatMessageSerializer on each get call. Its single dependency, the
 * ChatUserSerializer, is taken from the provider at that moment.
 */
package com.melrelio.android.screen.game.chat;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatMessageSerializer_Factory implements Factory {
  public final Provider<ChatUserSerializer> chatUserSerializerProvider;

  public ChatMessageSerializer_Factory(Provider<ChatUserSerializer> chatUserSerializerProvider) {
    this.chatUserSerializerProvider = chatUserSerializerProvider;
  }

  @Override
  public Object get() {
    return new ChatMessageSerializer(chatUserSerializerProvider.get());
  }
}
