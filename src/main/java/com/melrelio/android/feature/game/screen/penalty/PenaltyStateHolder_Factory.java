/*
 * Collects the twenty-four injected providers a PenaltyStateHolder depends on: repositories,
 * mappers, many game interactors, analytics and an AutoSendHelper factory. It builds no state
 * holder itself, because each holder also needs a CoroutineScope, an EventInput and a
 * PenaltyViewStateFactory supplied at call time. PenaltyStateHolder_Factory_Impl reads these
 * public fields and combines them with those caller values to construct each holder. Adding or
 * removing a dependency means changing a field here, a constructor parameter, and the matching get
 * and constructor argument in the Impl.
 */
package com.melrelio.android.feature.game.screen.penalty;

import com.melrelio.android.feature.game.screen.penalty.landscape.AutoSendHelper;
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.GameAbilityViewStateMapper;
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.GameEndViewMapper;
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

import javax.inject.Provider;

public final class PenaltyStateHolder_Factory {
  /**
   * Each field is read by PenaltyStateHolder_Factory_Impl.create, which calls get on it once for
   * every state holder built.
   */
  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  /**
   * When wired to GameMapper_Factory, each get builds a GameMapper from a SkillGameMapper and a
   * GameRoundsMapper.
   */
  public final Provider<GameMapper> gameMapperProvider;

  /**
   * ScoreMapper_Factory, FinalTargetMapper_Factory and UserTargetMapper_Factory each return a new
   * mapper per get. If they back these providers, every state holder gets its own mapper objects.
   */
  public final Provider<ScoreMapper> scoreMapperProvider;

  public final Provider<FinalTargetMapper> finalTargetMapperProvider;

  public final Provider<UserTargetMapper> userTargetMapperProvider;

  public final Provider<GameProcessingInteractor> gameProcessingInteractorProvider;

  public final Provider<UseExtraLifeInteractor> useExtraLifeInteractorProvider;

  public final Provider<IsExtraLifeEnabledInteractor> isExtraLifeEnabledInteractorProvider;

  public final Provider<GameEndUpdateWasShownInteractor> gameEndUpdateWasShownInteractorProvider;

  public final Provider<JoinGameInteractor> joinGameInteractorProvider;

  public final Provider<GameEndViewMapper> gameEndViewMapperProvider;

  /**
   * The same Analytics type is injected into GameViewModel_Factory. Sharing depends on the
   * provider bound here.
   */
  public final Provider<Analytics> analyticsProvider;

  public final Provider<PointsFromMatrixInteractor> pointsFromMatrixInteractorProvider;

  public final Provider<DisplayGameAbilitiesInteractor> displayGameAbilitiesInteractorProvider;

  public final Provider<GameAbilitiesAvailabilityInteractor> gameAbilitiesAvailabilityInteractorProvider;

  public final Provider<GameAbilityViewStateMapper> gameAbilityViewStateMapperProvider;

  public final Provider<ActivateGameAbilityInteractor> activateGameAbilityInteractorProvider;

  public final Provider<GameEndInteractor> gameEndInteractorProvider;

  public final Provider<GameTargetsInteractor> gameTargetsInteractorProvider;

  public final Provider<GameScoreInteractor> gameScoreInteractorProvider;

  public final Provider<CurrentGameInteractor> currentGameInteractorProvider;

  /**
   * The state holder receives a factory for AutoSendHelper rather than a finished helper.
   */
  public final Provider<AutoSendHelper.Factory> autoSendHelperFactoryProvider;

  /**
   * Only stores the providers and calls none of them. Construction is therefore cheap, and
   * failures in building a dependency surface only when the Impl's create runs.
   */
  public PenaltyStateHolder_Factory(
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<GameMapper> gameMapperProvider,
      Provider<ScoreMapper> scoreMapperProvider,
      Provider<FinalTargetMapper> finalTargetMapperProvider,
      Provider<UserTargetMapper> userTargetMapperProvider,
      Provider<GameProcessingInteractor> gameProcessingInteractorProvider,
      Provider<UseExtraLifeInteractor> useExtraLifeInteractorProvider,
      Provider<IsExtraLifeEnabledInteractor> isExtraLifeEnabledInteractorProvider,
      Provider<GameEndUpdateWasShownInteractor> gameEndUpdateWasShownInteractorProvider,
      Provider<JoinGameInteractor> joinGameInteractorProvider,
      Provider<GameEndViewMapper> gameEndViewMapperProvider, Provider<Analytics> analyticsProvider,
      Provider<PointsFromMatrixInteractor> pointsFromMatrixInteractorProvider,
      Provider<DisplayGameAbilitiesInteractor> displayGameAbilitiesInteractorProvider,
      Provider<GameAbilitiesAvailabilityInteractor> gameAbilitiesAvailabilityInteractorProvider,
      Provider<GameAbilityViewStateMapper> gameAbilityViewStateMapperProvider,
      Provider<ActivateGameAbilityInteractor> activateGameAbilityInteractorProvider,
      Provider<GameEndInteractor> gameEndInteractorProvider,
      Provider<GameTargetsInteractor> gameTargetsInteractorProvider,
      Provider<GameScoreInteractor> gameScoreInteractorProvider,
      Provider<CurrentGameInteractor> currentGameInteractorProvider,
      Provider<AutoSendHelper.Factory> autoSendHelperFactoryProvider) {
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gameMapperProvider = gameMapperProvider;
    this.scoreMapperProvider = scoreMapperProvider;
    this.finalTargetMapperProvider = finalTargetMapperProvider;
    this.userTargetMapperProvider = userTargetMapperProvider;
    this.gameProcessingInteractorProvider = gameProcessingInteractorProvider;
    this.useExtraLifeInteractorProvider = useExtraLifeInteractorProvider;
    this.isExtraLifeEnabledInteractorProvider = isExtraLifeEnabledInteractorProvider;
    this.gameEndUpdateWasShownInteractorProvider = gameEndUpdateWasShownInteractorProvider;
    this.joinGameInteractorProvider = joinGameInteractorProvider;
    this.gameEndViewMapperProvider = gameEndViewMapperProvider;
    this.analyticsProvider = analyticsProvider;
    this.pointsFromMatrixInteractorProvider = pointsFromMatrixInteractorProvider;
    this.displayGameAbilitiesInteractorProvider = displayGameAbilitiesInteractorProvider;
    this.gameAbilitiesAvailabilityInteractorProvider = gameAbilitiesAvailabilityInteractorProvider;
    this.gameAbilityViewStateMapperProvider = gameAbilityViewStateMapperProvider;
    this.activateGameAbilityInteractorProvider = activateGameAbilityInteractorProvider;
    this.gameEndInteractorProvider = gameEndInteractorProvider;
    this.gameTargetsInteractorProvider = gameTargetsInteractorProvider;
    this.gameScoreInteractorProvider = gameScoreInteractorProvider;
    this.currentGameInteractorProvider = currentGameInteractorProvider;
    this.autoSendHelperFactoryProvider = autoSendHelperFactoryProvider;
  }
}
