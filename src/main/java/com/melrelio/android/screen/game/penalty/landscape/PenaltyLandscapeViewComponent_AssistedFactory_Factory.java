/*
 * Lets Dagger obtain a PenaltyLandscapeViewComponent_AssistedFactory, the object that in turn
 * builds the landscape view component. It holds the same ten dependency providers and, in get,
 * hands the providers themselves, not their values, to a new assisted factory. As a result, no
 * dependency is resolved until that factory's create runs. Each get returns a separate assisted
 * factory, but all of them share these provider objects.
 */
package com.melrelio.android.screen.game.penalty.landscape;

import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.game.penalty.GameSoundsManager;
import com.melrelio.android.screen.game.penalty.aiming.AimingViewComponent;
import com.melrelio.android.screen.game.penalty.landscape.gameButton.PenaltyActionButtonViewComponent;
import com.melrelio.android.screen.game.penalty.landscape.overlay.PointsOverlay;
import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter;
import com.melrelio.data.ApplicationProperties;
import com.melrelio.domain.Analytics;
import com.melrelio.domain.repository.TimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PenaltyLandscapeViewComponent_AssistedFactory_Factory implements Factory<PenaltyLandscapeViewComponent_AssistedFactory> {
  // These ten fields are forwarded untouched. Their order matches the parameter order of the
  // assisted factory's constructor, which get relies on.
  public final Provider<TimeRepository> timeRepositoryProvider;

  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<GameToastHelper> gameToastHelperProvider;

  public final Provider<ApplicationProperties> applicationPropertiesProvider;

  public final Provider<AimingViewComponent.Factory> aimingViewComponentFactoryProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  public final Provider<PointsOverlay.Factory> pointsOverlayFactoryProvider;

  public final Provider<GameSoundsManager> gameSoundsManagerProvider;

  public final Provider<PenaltyActionButtonViewComponent.Factory> fabViewComponentFactoryProvider;

  // Stores the providers without calling them, so creating this factory does no dependency work
  // and cannot fail because of a dependency.
  public PenaltyLandscapeViewComponent_AssistedFactory_Factory(
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<ErrorDelegate> errorDelegateProvider, Provider<Analytics> analyticsProvider,
      Provider<GameToastHelper> gameToastHelperProvider,
      Provider<ApplicationProperties> applicationPropertiesProvider,
      Provider<AimingViewComponent.Factory> aimingViewComponentFactoryProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider,
      Provider<PointsOverlay.Factory> pointsOverlayFactoryProvider,
      Provider<GameSoundsManager> gameSoundsManagerProvider,
      Provider<PenaltyActionButtonViewComponent.Factory> fabViewComponentFactoryProvider) {
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.analyticsProvider = analyticsProvider;
    this.gameToastHelperProvider = gameToastHelperProvider;
    this.applicationPropertiesProvider = applicationPropertiesProvider;
    this.aimingViewComponentFactoryProvider = aimingViewComponentFactoryProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
    this.pointsOverlayFactoryProvider = pointsOverlayFactoryProvider;
    this.gameSoundsManagerProvider = gameSoundsManagerProvider;
    this.fabViewComponentFactoryProvider = fabViewComponentFactoryProvider;
  }

  // Nothing is cached here, so two calls produce two assisted factories that behave the same
  // because they wrap identical providers.
  @Override
  public PenaltyLandscapeViewComponent_AssistedFactory get() {
    // Arguments follow the assisted factory's constructor order. Each Provider has a distinct type
    // argument, so a mismatched order fails to compile rather than routing a dependency to the
    // wrong parameter.
    return new PenaltyLandscapeViewComponent_AssistedFactory(timeRepositoryProvider, errorDelegateProvider, analyticsProvider, gameToastHelperProvider, applicationPropertiesProvider, aimingViewComponentFactoryProvider, targetSelectionEmitterProvider, pointsOverlayFactoryProvider, gameSoundsManagerProvider, fabViewComponentFactoryProvider);
  }
}
