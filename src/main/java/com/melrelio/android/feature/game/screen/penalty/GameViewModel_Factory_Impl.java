/*
 * Implements GameViewModel.Factory by combining caller-supplied event, stream and orientation
 * inputs with dependencies drawn from a GameViewModel_Factory. Each create call fetches all six
 * dependencies anew from their providers and passes them, after the three runtime arguments, into
 * one GameViewModel constructor call. The static create overload wraps an Impl into a Provider so
 * it can be injected wherever GameViewModel.Factory is requested.
 */
package com.melrelio.android.feature.game.screen.penalty;

import com.melrelio.android.extensions.ScreenOrientation;
import com.melrelio.android.feature.game.screen.EventInput;
import com.melrelio.android.feature.game.screen.StreamInput;
import com.melrelio.android.feature.game.screen.chat.ChatStateHolder;
import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager;
import com.melrelio.android.feature.game.screen.penalty.viewState.LiveGamePenaltyViewStateFactory;
import com.melrelio.android.feature.game.screen.stream.StreamStateHolder;
import com.melrelio.domain.analytics.Analytics;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class GameViewModel_Factory_Impl implements GameViewModel.Factory {
  public final GameViewModel_Factory delegateFactory;

  public GameViewModel_Factory_Impl(GameViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GameViewModel create(EventInput eventInput, StreamInput streamInput,
      ScreenOrientation orientation) {
    // Copies the delegate into a local and then calls get on each provider once. Every view model
    // built here receives whatever instance each provider returns at that moment.
    GameViewModel_Factory delegate = this.delegateFactory;
    LiveGamePenaltyViewStateFactory liveGamePenaltyViewStateFactory =
        delegate.liveGamePenaltyViewStateFactoryProvider.get();
    StreamStateHolder.Factory streamStateHolderFactory = delegate.streamStateHolderFactoryProvider.get();
    ChatStateHolder.Factory chatStateHolderFactory = delegate.chatStateHolderFactoryProvider.get();
    PenaltyStateHolder.Factory penaltyStateHolderFactory = delegate.penaltyStateHolderFactoryProvider.get();
    GameSoundsManager gameSoundsManager = delegate.gameSoundsManagerProvider.get();
    Analytics analytics = delegate.analyticsProvider.get();
    // The first three arguments come from the caller; the six injected ones follow in the order
    // the constructor expects.
    return new GameViewModel(eventInput, streamInput, orientation,
        liveGamePenaltyViewStateFactory, streamStateHolderFactory, chatStateHolderFactory,
        penaltyStateHolderFactory, gameSoundsManager, analytics);
  }

  /**
   * Same name as the instance method but a different overload. InstanceFactory.create returns a
   * Provider that hands back this one Impl on every get.
   */
  public static Provider<GameViewModel.Factory> create(GameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new GameViewModel_Factory_Impl(delegateFactory));
  }
}
