/*
 * Stores the six providers that ChatStateHolder_Factory_Impl draws from when it builds a
 * ChatStateHolder. Unlike a Provider it has no get, because the holder also needs a coroutine
 * scope and an event id that are known only when create is called.
 */
package com.melrelio.android.feature.game.screen.chat;

import com.melrelio.domain.repository.ChatRepository;
import com.melrelio.domain.repository.UserRepository;
import com.melrelio.tools.RemoteConfig;
import com.melrelio.tools.Time;

import javax.inject.Provider;

public final class ChatStateHolder_Factory {
  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<ChatRepository> chatRepositoryProvider;

  public final Provider<ChatMessageSerializer> chatMessageSerializerProvider;

  public final Provider<SignedInUserMapper> signedInUserMapperProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Supplies the Time passed last to ChatStateHolder. Like the other five fields it is public, so
   * ChatStateHolder_Factory_Impl in the same package can read it directly.
   */
  public final Provider<Time> timeProvider;

  public ChatStateHolder_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatMessageSerializer> chatMessageSerializerProvider,
      Provider<SignedInUserMapper> signedInUserMapperProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<Time> timeProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatMessageSerializerProvider = chatMessageSerializerProvider;
    this.signedInUserMapperProvider = signedInUserMapperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.timeProvider = timeProvider;
  }
}
