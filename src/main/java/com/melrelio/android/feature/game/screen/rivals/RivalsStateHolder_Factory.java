/*
 * Holds the three providers that RivalsStateHolder needs besides its event flow. It builds nothing
 * itself; RivalsStateHolder_Factory_Impl reads these fields and calls each provider when it
 * creates a holder.
 */
package com.melrelio.android.feature.game.screen.rivals;

import com.melrelio.domain.interactor.game.rivals.JoinTeamInteractor;
import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class RivalsStateHolder_Factory {
  public final Provider<RivalsContentViewMapper> rivalsContentViewMapperProvider;

  public final Provider<JoinTeamInteractor> joinTeamInteractorProvider;

  public final Provider<UserRepository> userRepositoryProvider;

  /**
   * The parameters follow the same order, mapper, interactor and then user repository, in which
   * RivalsStateHolder_Factory_Impl passes them after the flow.
   */
  public RivalsStateHolder_Factory(Provider<RivalsContentViewMapper> rivalsContentViewMapperProvider,
      Provider<JoinTeamInteractor> joinTeamInteractorProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.rivalsContentViewMapperProvider = rivalsContentViewMapperProvider;
    this.joinTeamInteractorProvider = joinTeamInteractorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }
}
