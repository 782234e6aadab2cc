/*
 * Assembles a PenaltyStateHolder from sixteen dependencies, each held as a Provider and resolved
 * only when get() runs. The constructor only stores the providers, so building this factory
 * creates none of the mappers, repositories or interactors. Each get() call asks every provider
 * for a value and constructs a new state holder from the results. Whether two holders share the
 * same GameRepository, for example, depends only on how that provider is bound. To add or reorder
 * a dependency, change its field, constructor parameter, assignment and argument position in get()
 * together.
 */
package com.melrelio.android.screen.game.penalty;

import com.melrelio.android.screen.game.widget.goal.TargetSelectionEmitter;
import com.melrelio.domain.interactor.ExtraLifeInteractor;
import com.melrelio.domain.interactor.game.GameFinalTargetInteractor;
import com.melrelio.domain.interactor.game.GameFlowInteractor;
import com.melrelio.domain.interactor.game.GameProcessingInteractor;
import com.melrelio.domain.interactor.game.GameUserTargetInteractor;
import com.melrelio.domain.interactor.game.score.GameScoreInteractor;
import com.melrelio.domain.repository.TimeRepository;
import com.melrelio.domain.repository.UserRepository;
import com.melrelio.domain.repository.game.GameRepository;
import com.melrelio.domain.shared.RemoteConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class PenaltyStateHolder_Factory implements Factory {
  /**
   * Supplies the scope passed as the first constructor argument; like every field here, it is read
   * only inside get().
   */
  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<TargetSelectionEmitter> targetSelectionEmitterProvider;

  public final Provider<GameRepository> gameRepositoryProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  /**
   * The four mapper providers, in the order game, score, final target and user target, sit between
   * the repositories and the interactors in the argument list.
   */
  public final Provider<GameMapper> gameMapperProvider;

  public final Provider<ScoreMapper> scoreMapperProvider;

  public final Provider<FinalTargetMapper> finalTargetMapperProvider;

  public final Provider<UserTargetMapper> userTargetMapperProvider;

  /**
   * Interactor providers follow the mappers, but the time repository sits between the final-target
   * and processing interactors in get(), so keep that position when editing.
   */
  public final Provider<GameScoreInteractor> gameScoreInteractorProvider;

  public final Provider<GameUserTargetInteractor> gameUserTargetInteractorProvider;

  public final Provider<GameFinalTargetInteractor> gameFinalTargetInteractorProvider;

  public final Provider<TimeRepository> timeRepositoryProvider;

  public final Provider<GameProcessingInteractor> gameProcessingInteractorProvider;

  public final Provider<GameFlowInteractor> gameFlowInteractorProvider;

  public final Provider<ExtraLifeInteractor> extraLifeInteractorProvider;

  /**
   * Passed as the last argument to the state holder.
   */
  public final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * Assignments match fields by name, so order doesn't matter here; it matters only in get(),
   * where arguments are positional.
   */
  public PenaltyStateHolder_Factory(Provider<CoroutineScope> scopeProvider,
      Provider<TargetSelectionEmitter> targetSelectionEmitterProvider,
      Provider<GameRepository> gameRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<GameMapper> gameMapperProvider,
      Provider<ScoreMapper> scoreMapperProvider,
      Provider<FinalTargetMapper> finalTargetMapperProvider,
      Provider<UserTargetMapper> userTargetMapperProvider,
      Provider<GameScoreInteractor> gameScoreInteractorProvider,
      Provider<GameUserTargetInteractor> gameUserTargetInteractorProvider,
      Provider<GameFinalTargetInteractor> gameFinalTargetInteractorProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<GameProcessingInteractor> gameProcessingInteractorProvider,
      Provider<GameFlowInteractor> gameFlowInteractorProvider,
      Provider<ExtraLifeInteractor> extraLifeInteractorProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.scopeProvider = scopeProvider;
    this.targetSelectionEmitterProvider = targetSelectionEmitterProvider;
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.gameMapperProvider = gameMapperProvider;
    this.scoreMapperProvider = scoreMapperProvider;
    this.finalTargetMapperProvider = finalTargetMapperProvider;
    this.userTargetMapperProvider = userTargetMapperProvider;
    this.gameScoreInteractorProvider = gameScoreInteractorProvider;
    this.gameUserTargetInteractorProvider = gameUserTargetInteractorProvider;
    this.gameFinalTargetInteractorProvider = gameFinalTargetInteractorProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.gameProcessingInteractorProvider = gameProcessingInteractorProvider;
    this.gameFlowInteractorProvider = gameFlowInteractorProvider;
    this.extraLifeInteractorProvider = extraLifeInteractorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public Object get() {
    // Calls all sixteen providers in field order and passes the results by position, so each
    // provider is asked exactly once for each holder built.
    return new PenaltyStateHolder(scopeProvider.get(), targetSelectionEmitterProvider.get(), gameRepositoryProvider.get(), userRepositoryProvider.get(), gameMapperProvider.get(), scoreMapperProvider.get(), finalTargetMapperProvider.get(), userTargetMapperProvider.get(), gameScoreInteractorProvider.get(), gameUserTargetInteractorProvider.get(), gameFinalTargetInteractorProvider.get(), timeRepositoryProvider.get(), gameProcessingInteractorProvider.get(), gameFlowInteractorProvider.get(), extraLifeInteractorProvider.get(), remoteConfigProvider.get());
  }
}
