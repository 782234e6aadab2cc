/*
 * Holds the six injected providers a GameViewModel needs, but does not implement Provider and
 * builds nothing itself. A view model also needs an EventInput, a StreamInput and a
 * ScreenOrientation that are only known at call time. GameViewModel_Factory_Impl reads these
 * public fields, combines them with those runtime values, and constructs the view model.
 */
package com.melrelio.android.feature.game.screen.penalty;

import com.melrelio.android.feature.game.screen.chat.ChatStateHolder;
import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager;
import com.melrelio.android.feature.game.screen.penalty.viewState.LiveGamePenaltyViewStateFactory;
import com.melrelio.android.feature.game.screen.stream.StreamStateHolder;
import com.melrelio.domain.analytics.Analytics;

import javax.inject.Provider;

public final class GameViewModel_Factory {
  public final Provider<LiveGamePenaltyViewStateFactory> liveGamePenaltyViewStateFactoryProvider;

  public final Provider<StreamStateHolder.Factory> streamStateHolderFactoryProvider;

  public final Provider<ChatStateHolder.Factory> chatStateHolderFactoryProvider;

  public final Provider<PenaltyStateHolder.Factory> penaltyStateHolderFactoryProvider;

  public final Provider<GameSoundsManager> gameSoundsManagerProvider;

  /**
   * The same Analytics type is also injected into PenaltyStateHolder_Factory. Whether both receive
   * one instance depends on the provider passed in.
   */
  public final Provider<Analytics> analyticsProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is created until
   * GameViewModel_Factory_Impl.create runs.
   */
  public GameViewModel_Factory(
      Provider<LiveGamePenaltyViewStateFactory> liveGamePenaltyViewStateFactoryProvider,
      Provider<StreamStateHolder.Factory> streamStateHolderFactoryProvider,
      Provider<ChatStateHolder.Factory> chatStateHolderFactoryProvider,
      Provider<PenaltyStateHolder.Factory> penaltyStateHolderFactoryProvider,
      Provider<GameSoundsManager> gameSoundsManagerProvider, Provider<Analytics> analyticsProvider) {
    this.liveGamePenaltyViewStateFactoryProvider = liveGamePenaltyViewStateFactoryProvider;
    this.streamStateHolderFactoryProvider = streamStateHolderFactoryProvider;
    this.chatStateHolderFactoryProvider = chatStateHolderFactoryProvider;
    this.penaltyStateHolderFactoryProvider = penaltyStateHolderFactoryProvider;
    this.gameSoundsManagerProvider = gameSoundsManagerProvider;
    this.analyticsProvider = analyticsProvider;
  }
}
