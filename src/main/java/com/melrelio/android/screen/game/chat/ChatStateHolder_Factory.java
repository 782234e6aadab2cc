/*
 * Builds ChatStateHolder for Dagger from seven providers: a coroutine scope, three repositories,
 * the message serializer, the signed-in user mapper and remote configuration. The constructor only
 * stores the providers. Each get call reads all seven and constructs a fresh holder, so no holder
 * is shared between calls by this class.
 */
package com.melrelio.android.screen.game.chat;

import com.melrelio.domain.repository.ChatRepository;
import com.melrelio.domain.repository.TimeRepository;
import com.melrelio.domain.repository.UserRepository;
import com.melrelio.domain.shared.RemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatStateHolder_Factory implements Factory {
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<ChatRepository> chatRepositoryProvider;

  public final Provider<ChatMessageSerializer> chatMessageSerializerProvider;

  public final Provider<SignedInUserMapper> signedInUserMapperProvider;

  public final Provider<RemoteConfig> remoteConfigProvider;

  public final Provider<TimeRepository> timeRepositoryProvider;

  public ChatStateHolder_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ChatRepository> chatRepositoryProvider,
      Provider<ChatMessageSerializer> chatMessageSerializerProvider,
      Provider<SignedInUserMapper> signedInUserMapperProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<TimeRepository> timeRepositoryProvider) {
    this.scopeProvider = scopeProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
    this.chatMessageSerializerProvider = chatMessageSerializerProvider;
    this.signedInUserMapperProvider = signedInUserMapperProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
  }

  @Override
  public Object get() {
    // Arguments are passed by position in the same order the fields are declared. Adding or
    // reordering a ChatStateHolder dependency means changing this call, the fields and the
    // constructor together.
    return new ChatStateHolder(scopeProvider.get(), userRepositoryProvider.get(), chatRepositoryProvider.get(), chatMessageSerializerProvider.get(), signedInUserMapperProvider.get(), remoteConfigProvider.get(), timeRepositoryProvider.get());
  }
}
