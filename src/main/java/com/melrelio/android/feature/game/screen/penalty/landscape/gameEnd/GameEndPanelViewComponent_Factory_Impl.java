/*
 * Creates GameEndPanelViewComponent instances by combining the caller's runtime arguments (owner,
 * view stub, action consumer and fade callback) with a GameEndTexts taken from the delegate's
 * provider. The static create wraps one Impl in an InstanceFactory, so every injection of the
 * Factory interface gets that same object.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd;

import android.view.ViewStub;

import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameEndPanelViewComponent_Factory_Impl implements GameEndPanelViewComponent.Factory {
  public final GameEndPanelViewComponent_Factory delegateFactory;

  public GameEndPanelViewComponent_Factory_Impl(GameEndPanelViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public GameEndPanelViewComponent create(ComponentOwner owner, ViewStub gameEndStub,
      ActionConsumer<? super GameEndAction> actionConsumer, Function1<? super Float, Unit> fadeTransition) {
    // Fetched on every create call rather than cached here, so whether panels share one
    // GameEndTexts depends on how the provider is scoped.
    GameEndTexts texts = delegateFactory.textsProvider.get();
    return new GameEndPanelViewComponent(owner, gameEndStub, actionConsumer, fadeTransition, texts);
  }

  public static Provider<GameEndPanelViewComponent.Factory> create(GameEndPanelViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new GameEndPanelViewComponent_Factory_Impl(delegateFactory));
  }
}
