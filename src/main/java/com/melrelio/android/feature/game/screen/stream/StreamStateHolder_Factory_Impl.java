/*
 * Builds StreamStateHolder instances by combining the caller's coroutine scope, stream input and
 * screen orientation with dependencies pulled from the providers held in
 * StreamStateHolder_Factory. The static create wraps one Impl in a provider. Every create(scope,
 * ...) call on that Impl then fetches values from each provider before calling the constructor.
 */
package com.melrelio.android.feature.game.screen.stream;

import com.melrelio.android.extensions.ScreenOrientation;
import com.melrelio.android.feature.game.screen.StreamInput;
import com.melrelio.android.feature.game.screen.stream.player.LiveStreamPlayer;
import com.melrelio.domain.repository.StreamRepository;
import com.melrelio.domain.repository.UserRepository;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class StreamStateHolder_Factory_Impl implements StreamStateHolder.Factory {
  public final StreamStateHolder_Factory delegateFactory;

  public StreamStateHolder_Factory_Impl(StreamStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Calls each provider once per invocation, in the order stream repository, user repository,
   * player. The constructor takes the three runtime values first and these dependencies after
   * them.
   */
  @Override
  public StreamStateHolder create(CoroutineScope scope, StreamInput streamInput,
      ScreenOrientation screenOrientation) {
    StreamRepository streamRepository = delegateFactory.streamRepositoryProvider.get();
    UserRepository userRepository = delegateFactory.userRepositoryProvider.get();
    LiveStreamPlayer player = delegateFactory.streamPlayerProvider.get();
    return new StreamStateHolder(scope, streamInput, screenOrientation, streamRepository,
        userRepository, player);
  }

  /**
   * InstanceFactory returns a provider that hands back this same Impl on every get, so all
   * consumers share one factory object and the delegate is captured once.
   */
  public static Provider<StreamStateHolder.Factory> create(StreamStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new StreamStateHolder_Factory_Impl(delegateFactory));
  }
}
