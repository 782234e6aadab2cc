/*
 * Builds PenaltyLandscapeViewComponent instances from two sources: six arguments known only at the
 * call site (owner, binding, game-end panel factory, action consumer and two callbacks) and nine
 * dependencies pulled from the delegate's providers. The static create wraps a single Impl in a
 * Provider so the screen can inject a PenaltyLandscapeViewComponent.Factory and call create once
 * its binding exists.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape;

import com.melrelio.android.feature.game.databinding.CompPenaltyLandscapeBinding;
import com.melrelio.android.feature.game.screen.penalty.PenaltyAction;
import com.melrelio.android.feature.game.screen.penalty.aiming.AimingViewComponent;
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilitiesViewComponent;
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.PenaltyActionButtonViewComponent;
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndPanelViewComponent;
import com.melrelio.android.feature.game.screen.penalty.landscape.overlay.PointsOverlayViewComponent;
import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import com.melrelio.domain.ApplicationProperties;
import com.melrelio.domain.analytics.Analytics;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PenaltyLandscapeViewComponent_Factory_Impl implements PenaltyLandscapeViewComponent.Factory {
  public final PenaltyLandscapeViewComponent_Factory delegateFactory;

  public PenaltyLandscapeViewComponent_Factory_Impl(PenaltyLandscapeViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * The game-end panel factory arrives as an argument instead of from a provider, so the caller
   * picks which implementation the landscape component uses.
   */
  @Override
  public PenaltyLandscapeViewComponent create(ComponentOwner viewComponentOwner,
      CompPenaltyLandscapeBinding binding, GameEndPanelViewComponent.Factory gameEndPanelViewComponentFactory,
      ActionConsumer<? super PenaltyAction> actionConsumer, Function0<Unit> onStoreClick,
      Function1<? super GoalMeasurements, Unit> onGoalViewFit) {
    // All nine providers are queried in field order before construction, so a failing provider
    // stops the call before any component is created.
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    Analytics analytics = delegateFactory.analyticsProvider.get();
    ApplicationProperties applicationProperties = delegateFactory.applicationPropertiesProvider.get();
    AimingViewComponent.Factory aimingViewComponentFactory =
        delegateFactory.aimingViewComponentFactoryProvider.get();
    TargetSelectionEmitter targetSelectionEmitter = delegateFactory.targetSelectionEmitterProvider.get();
    PointsOverlayViewComponent.Factory pointsOverlayFactory = delegateFactory.pointsOverlayFactoryProvider.get();
    GameSoundsManager gameSoundsManager = delegateFactory.gameSoundsManagerProvider.get();
    PenaltyActionButtonViewComponent.Factory fabViewComponentFactory =
        delegateFactory.fabViewComponentFactoryProvider.get();
    GameAbilitiesViewComponent.Factory gameAbilitiesViewComponentFactory =
        delegateFactory.gameAbilitiesViewComponentFactoryProvider.get();
    // Caller arguments come first, then the injected values in field order, so a change to the
    // constructor's parameter list must be copied here.
    return new PenaltyLandscapeViewComponent(viewComponentOwner, binding, gameEndPanelViewComponentFactory,
        actionConsumer, onStoreClick, onGoalViewFit, errorDelegate, analytics, applicationProperties,
        aimingViewComponentFactory, targetSelectionEmitter, pointsOverlayFactory, gameSoundsManager,
        fabViewComponentFactory, gameAbilitiesViewComponentFactory);
  }

  public static Provider<PenaltyLandscapeViewComponent.Factory> create(PenaltyLandscapeViewComponent_Factory delegateFactory) {
    // The wrapped Impl is shared by every consumer of this Provider.
    return InstanceFactory.create(new PenaltyLandscapeViewComponent_Factory_Impl(delegateFactory));
  }
}
