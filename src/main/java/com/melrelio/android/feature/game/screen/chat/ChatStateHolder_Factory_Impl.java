/*
 * Implements ChatStateHolder.Factory by combining two values known only at call time, a
 * CoroutineScope and an event id, with six dependencies read from the delegate's providers. Each
 * create call pulls a value from every provider and returns a new ChatStateHolder.
 */
package com.melrelio.android.feature.game.screen.chat;

import com.melrelio.domain.repository.ChatRepository;
import com.melrelio.domain.repository.UserRepository;
import com.melrelio.tools.RemoteConfig;
import com.melrelio.tools.Time;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class ChatStateHolder_Factory_Impl implements ChatStateHolder.Factory {
  public final ChatStateHolder_Factory delegateFactory;

  public ChatStateHolder_Factory_Impl(ChatStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChatStateHolder create(CoroutineScope scope, long eventId) {
    // All six providers are read in constructor order before the holder is built, so one that
    // throws leaves no holder half built.
    UserRepository userRepository = delegateFactory.userRepositoryProvider.get();
    ChatRepository chatRepository = delegateFactory.chatRepositoryProvider.get();
    ChatMessageSerializer chatMessageSerializer = delegateFactory.chatMessageSerializerProvider.get();
    SignedInUserMapper signedInUserMapper = delegateFactory.signedInUserMapperProvider.get();
    RemoteConfig remoteConfig = delegateFactory.remoteConfigProvider.get();
    Time time = delegateFactory.timeProvider.get();
    return new ChatStateHolder(scope, eventId, userRepository, chatRepository, chatMessageSerializer, signedInUserMapper, remoteConfig, time);
  }

  /**
   * The returned provider always hands back the one Impl wrapped here, so every caller shares this
   * delegate.
   */
  public static Provider<ChatStateHolder.Factory> create(ChatStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new ChatStateHolder_Factory_Impl(delegateFactory));
  }
}
