/*
 * Implements PenaltyStateHolder.Factory on top of a PenaltyStateHolder_Factory that only stores
 * providers. Each create call takes the caller's CoroutineScope, EventInput and
 * PenaltyViewStateFactory, fetches all twenty-four injected dependencies by calling get on the
 * delegate's providers, and passes all twenty-seven values into one PenaltyStateHolder constructor
 * call. The static create overload wraps the Impl in a Provider so it can be injected as
 * PenaltyStateHolder.Factory. This class and PenaltyStateHolder_Factory must stay in step: every
 * field there needs a matching get and constructor argument here.
 */
package com.melrelio.android.feature.game.screen.penalty;

import com.melrelio.android.feature.game.screen.EventInput;
import com.melrelio.android.feature.game.screen.penalty.landscape.AutoSendHelper;
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilityViewStateMapper;
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndViewMapper;
import com.melrelio.android.feature.game.screen.penalty.viewState.PenaltyViewStateFactory;
import com.melrelio.android.feature.game.screen.widget.goal.TargetSelectionEmitter;
import com.melrelio.domain.analytics.Analytics;
import com.melrelio.domain.interactor.IsExtraLifeEnabledInteractor;
import com.melrelio.domain.interactor.UseExtraLifeInteractor;
import com.melrelio.domain.interactor.game.CurrentGameInteractor;
import com.melrelio.domain.interactor.game.GameEndInteractor;
import com.melrelio.domain.interactor.game.GameEndUpdateWasShownInteractor;
import com.melrelio.domain.interactor.game.GameProcessingInteractor;
import com.melrelio.domain.interactor.game.JoinGameInteractor;
import com.melrelio.domain.interactor.game.PointsFromMatrixInteractor;
import com.melrelio.domain.interactor.game.abilities.ActivateGameAbilityInteractor;
import com.melrelio.domain.interactor.game.abilities.DisplayGameAbilitiesInteractor;
import com.melrelio.domain.interactor.game.abilities.GameAbilitiesAvailabilityInteractor;
import com.melrelio.domain.interactor.game.score.GameScoreInteractor;
import com.melrelio.domain.interactor.game.targets.GameTargetsInteractor;
import com.melrelio.domain.repository.UserRepository;
import com.melrelio.domain.repository.game.GameRepository;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class PenaltyStateHolder_Factory_Impl implements PenaltyStateHolder.Factory {
  /**
   * The delegate is only read, never replaced, so all holders built by one Impl draw from the same
   * providers.
   */
  public final PenaltyStateHolder_Factory delegateFactory;

  public PenaltyStateHolder_Factory_Impl(PenaltyStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Nothing is cached between calls. Two create calls produce two state holders, each with
   * dependencies resolved separately from the providers.
   */
  @Override
  public PenaltyStateHolder create(CoroutineScope scope, EventInput input,
      PenaltyViewStateFactory viewStateFactory) {
    // Copies the delegate into a local before reading its fields. All gets below happen before the
    // constructor runs, so a failing provider stops the build before any holder exists.
    PenaltyStateHolder_Factory delegate = this.delegateFactory;
    // Providers are queried in the delegate's field order. The results are plain locals, used only
    // for this one constructor call.
    TargetSelectionEmitter targetSelectionEmitter = delegate.targetSelectionEmitterProvider.get();
    GameRepository gameRepository = delegate.gameRepositoryProvider.get();
    UserRepository userRepository = delegate.userRepositoryProvider.get();
    GameMapper gameMapper = delegate.gameMapperProvider.get();
    ScoreMapper scoreMapper = delegate.scoreMapperProvider.get();
    FinalTargetMapper finalTargetMapper = delegate.finalTargetMapperProvider.get();
    UserTargetMapper userTargetMapper = delegate.userTargetMapperProvider.get();
    GameProcessingInteractor gameProcessingInteractor = delegate.gameProcessingInteractorProvider.get();
    UseExtraLifeInteractor useExtraLifeInteractor = delegate.useExtraLifeInteractorProvider.get();
    IsExtraLifeEnabledInteractor isExtraLifeEnabledInteractor =
        delegate.isExtraLifeEnabledInteractorProvider.get();
    GameEndUpdateWasShownInteractor gameEndUpdateWasShownInteractor =
        delegate.gameEndUpdateWasShownInteractorProvider.get();
    JoinGameInteractor joinGameInteractor = delegate.joinGameInteractorProvider.get();
    GameEndViewMapper gameEndViewMapper = delegate.gameEndViewMapperProvider.get();
    Analytics analytics = delegate.analyticsProvider.get();
    PointsFromMatrixInteractor pointsFromMatrixInteractor =
        delegate.pointsFromMatrixInteractorProvider.get();
    DisplayGameAbilitiesInteractor displayGameAbilitiesInteractor =
        delegate.displayGameAbilitiesInteractorProvider.get();
    GameAbilitiesAvailabilityInteractor gameAbilitiesAvailabilityInteractor =
        delegate.gameAbilitiesAvailabilityInteractorProvider.get();
    GameAbilityViewStateMapper gameAbilityViewStateMapper =
        delegate.gameAbilityViewStateMapperProvider.get();
    ActivateGameAbilityInteractor activateGameAbilityInteractor =
        delegate.activateGameAbilityInteractorProvider.get();
    GameEndInteractor gameEndInteractor = delegate.gameEndInteractorProvider.get();
    GameTargetsInteractor gameTargetsInteractor = delegate.gameTargetsInteractorProvider.get();
    GameScoreInteractor gameScoreInteractor = delegate.gameScoreInteractorProvider.get();
    CurrentGameInteractor currentGameInteractor = delegate.currentGameInteractorProvider.get();
    AutoSendHelper.Factory autoSendHelperFactory = delegate.autoSendHelperFactoryProvider.get();
    // Scope, input and viewStateFactory are passed through unchanged as the first three arguments.
    // The twenty-four injected values follow in the same order as the delegate's fields.
    return new PenaltyStateHolder(scope, input, viewStateFactory, targetSelectionEmitter,
        gameRepository, userRepository, gameMapper, scoreMapper, finalTargetMapper,
        userTargetMapper, gameProcessingInteractor, useExtraLifeInteractor,
        isExtraLifeEnabledInteractor, gameEndUpdateWasShownInteractor, joinGameInteractor,
        gameEndViewMapper, analytics, pointsFromMatrixInteractor, displayGameAbilitiesInteractor,
        gameAbilitiesAvailabilityInteractor, gameAbilityViewStateMapper,
        activateGameAbilityInteractor, gameEndInteractor, gameTargetsInteractor,
        gameScoreInteractor, currentGameInteractor, autoSendHelperFactory);
  }

  /**
   * Overloads the instance create by name. InstanceFactory.create returns a Provider whose get
   * always yields this single Impl instance.
   */
  public static Provider<PenaltyStateHolder.Factory> create(PenaltyStateHolder_Factory delegateFactory) {
    return InstanceFactory.create(new PenaltyStateHolder_Factory_Impl(delegateFactory));
  }
}
