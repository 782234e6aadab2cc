/*
 * Builds ScoutingGameEndPanelViewComponent instances by combining five caller-supplied arguments
 * with a GameEndTexts and a ScoutingProgressViewComponent.Factory fetched from the delegate's
 * providers. Compared with the plain game-end Impl, it adds a ScoutingStateHolder argument and the
 * progress factory. The static create wraps one Impl in an InstanceFactory, so every injection
 * site receives that same object.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd;

import android.view.ViewStub;

import com.melrelio.android.feature.game.screen.scouting.ScoutingStateHolder;
import com.melrelio.android.feature.game.screen.scouting.progress.ScoutingProgressViewComponent;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScoutingGameEndPanelViewComponent_Factory_Impl implements ScoutingGameEndPanelViewComponent.Factory {
  public final ScoutingGameEndPanelViewComponent_Factory delegateFactory;

  public ScoutingGameEndPanelViewComponent_Factory_Impl(
      ScoutingGameEndPanelViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ScoutingGameEndPanelViewComponent create(ComponentOwner owner, ViewStub gameEndStub,
      ScoutingStateHolder scoutingStateHolder, ActionConsumer<? super GameEndAction> actionConsumer,
      Function1<? super Float, Unit> fadeTransition) {
    // Both providers are queried on every create call, texts first and then the progress factory,
    // and neither result is cached here.
    GameEndTexts texts = delegateFactory.textsProvider.get();
    ScoutingProgressViewComponent.Factory progressFactory =
        delegateFactory.scoutingProgressViewComponentFactoryProvider.get();
    // Arguments follow the constructor's order: the five caller arguments first, then the texts
    // and the progress factory.
    return new ScoutingGameEndPanelViewComponent(owner, gameEndStub, scoutingStateHolder, actionConsumer, fadeTransition,
        texts, progressFactory);
  }

  public static Provider<ScoutingGameEndPanelViewComponent.Factory> create(ScoutingGameEndPanelViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new ScoutingGameEndPanelViewComponent_Factory_Impl(delegateFactory));
  }
}
