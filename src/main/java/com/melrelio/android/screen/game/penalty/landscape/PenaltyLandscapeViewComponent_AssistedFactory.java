/*
 * Builds PenaltyLandscapeViewComponent instances by joining four values the caller supplies,
 * namely the view binding, state emitter, action consumer and forfeit callback, with ten
 * dependencies drawn from injected providers. The constructor only stores the providers, and
 * create resolves them, so dependencies come into being per create call rather than when this
 * factory is made. In each new component, the caller's values come first, followed by the provider
 * results in field order.
 */
package com.melrelio.android.screen.game.penalty.landscape;

import com.melrelio.android.databinding.CompPenaltyLandscapeBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.StateEmitter;
import com.melrelio.android.screen.game.penalty.GameSoundsManager;
import com.melrelio.android.screen.game.penalty.PenaltyAction;
import com.melrelio.android.screen.game.penalty.PenaltyViewState;
import com.melrelio.android.screen.game.penalty.aiming.AimingViewComponent;
import com.melrelio.android.screen.game.penalty.landscape.gameButton.PenaltyActionButtonViewComponent;
import com.melrelio.android.screen.game.penalty.landscape.overlay.PointsOverlay;
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter;
import com.melrelio.data.ApplicationProperties;
import com.melrelio.domain.Analytics;
import com.melrelio.domain.repository.TimeRepository;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PenaltyLandscapeViewComponent_AssistedFactory implements PenaltyLandscapeViewComponent.Factory {
  // Each dependency is kept as a Provider rather than an instance, so nothing is looked up until
  // create runs.
  public final Provider<TimeRepository> timeRepository;

  public final Provider<ErrorDelegate> errorDelegate;

  public final Provider<Analytics> analytics;

  public final Provider<GameToastHelper> gameToastHelper;

  public final Provider<ApplicationProperties> applicationProperties;

  public final Provider<AimingViewComponent.Factory> aimingViewComponentFactory;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitter;

  public final Provider<PointsOverlay.Factory> pointsOverlayFactory;

  public final Provider<GameSoundsManager> gameSoundsManager;

  public final Provider<PenaltyActionButtonViewComponent.Factory> fabViewComponentFactory;

  // Only assigns fields and calls get on no provider, so constructing this factory triggers no
  // dependency creation.
  public PenaltyLandscapeViewComponent_AssistedFactory(Provider<TimeRepository> timeRepository,
      Provider<ErrorDelegate> errorDelegate, Provider<Analytics> analytics,
      Provider<GameToastHelper> gameToastHelper, Provider<ApplicationProperties> applicationProperties,
      Provider<AimingViewComponent.Factory> aimingViewComponentFactory,
      Provider<TargetSelectionEmitter> targetSelectionEmitter,
      Provider<PointsOverlay.Factory> pointsOverlayFactory,
      Provider<GameSoundsManager> gameSoundsManager,
      Provider<PenaltyActionButtonViewComponent.Factory> fabViewComponentFactory) {
    this.timeRepository = timeRepository;
    this.errorDelegate = errorDelegate;
    this.analytics = analytics;
    this.gameToastHelper = gameToastHelper;
    this.applicationProperties = applicationProperties;
    this.aimingViewComponentFactory = aimingViewComponentFactory;
    this.targetSelectionEmitter = targetSelectionEmitter;
    this.pointsOverlayFactory = pointsOverlayFactory;
    this.gameSoundsManager = gameSoundsManager;
    this.fabViewComponentFactory = fabViewComponentFactory;
  }

  // onForfeit is a Kotlin no-argument function returning Unit. It is handed through unchanged, as
  // are the binding, emitter and consumer, and the consumer's wildcard type accepts a consumer of
  // any supertype of PenaltyAction.
  @Override
  public PenaltyLandscapeViewComponent create(CompPenaltyLandscapeBinding binding,
      StateEmitter<PenaltyViewState> stateEmitter,
      ActionConsumer<? super PenaltyAction> actionConsumer, Function0<Unit> onForfeit) {
    // Queries each of the ten providers once per call, left to right. Whether a result is fresh or
    // shared depends on that provider's binding. If any provider throws, the component is never
    // constructed.
    return new PenaltyLandscapeViewComponent(binding, stateEmitter, actionConsumer, onForfeit, timeRepository.get(), errorDelegate.get(), analytics.get(), gameToastHelper.get(), applicationProperties.get(), aimingViewComponentFactory.get(), targetSelectionEmitter.get(), pointsOverlayFactory.get(), gameSoundsManager.get(), fabViewComponentFactory.get());
  }
}
