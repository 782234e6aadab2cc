/*
 * Stores the providers for the nine injected dependencies of PenaltyLandscapeViewComponent: error
 * handling, analytics, application properties, the emitter, the sound manager and four child
 * factories. PenaltyLandscapeViewComponent_Factory_Impl reads each field on every create call and
 * adds the caller-supplied arguments. The fields are public and final because the Impl reads them
 * directly and they are set once in the constructor.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape;

import com.melrelio.android.feature.game.screen.penalty.aiming.AimingViewComponent;
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilitiesViewComponent;
import com.melrelio.android.feature.game.screen.penalty.landscape.gameButton.PenaltyActionButtonViewComponent;
import com.melrelio.android.feature.game.screen.penalty.landscape.overlay.PointsOverlayViewComponent;
import com.melrelio.android.feature.game.screen.penalty.sounds.GameSoundsManager;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.domain.ApplicationProperties;
import com.melrelio.domain.analytics.Analytics;

import javax.inject.Provider;

public final class PenaltyLandscapeViewComponent_Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<ApplicationProperties> applicationPropertiesProvider;

  /**
   * Supplies the factory that the landscape component can use to build its AimingViewComponent
   * children.
   */
  public final Provider<AimingViewComponent.Factory> aimingViewComponentFactoryProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  public final Provider<PointsOverlayViewComponent.Factory> pointsOverlayFactoryProvider;

  public final Provider<GameSoundsManager> gameSoundsManagerProvider;

  /**
   * Despite the fab name, this provides the PenaltyActionButtonViewComponent factory, and the Impl
   * passes it under the same name.
   */
  public final Provider<PenaltyActionButtonViewComponent.Factory> fabViewComponentFactoryProvider;

  public final Provider<GameAbilitiesViewComponent.Factory> gameAbilitiesViewComponentFactoryProvider;

  /**
   * Parameter order matches the field order, and the Impl later calls the providers in that same
   * order.
   */
  public PenaltyLandscapeViewComponent_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ApplicationProperties> applicationPropertiesProvider,
      Provider<AimingViewComponent.Factory> aimingViewComponentFactoryProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider,
      Provider<PointsOverlayViewComponent.Factory> pointsOverlayFactoryProvider,
      Provider<GameSoundsManager> gameSoundsManagerProvider,
      Provider<PenaltyActionButtonViewComponent.Factory> fabViewComponentFactoryProvider,
      Provider<GameAbilitiesViewComponent.Factory> gameAbilitiesViewComponentFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.analyticsProvider = analyticsProvider;
    this.applicationPropertiesProvider = applicationPropertiesProvider;
    this.aimingViewComponentFactoryProvider = aimingViewComponentFactoryProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
    this.pointsOverlayFactoryProvider = pointsOverlayFactoryProvider;
    this.gameSoundsManagerProvider = gameSoundsManagerProvider;
    this.fabViewComponentFactoryProvider = fabViewComponentFactoryProvider;
    this.gameAbilitiesViewComponentFactoryProvider = gameAbilitiesViewComponentFactoryProvider;
  }
}
