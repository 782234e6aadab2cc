/*
 * Holds the six providers a ScoutingIntroStateHolder needs besides its room id and entry fee. It
 * creates nothing itself: ScoutingIntroStateHolder_Factory_Impl reads these public fields on every
 * create call. Each holder therefore gets whatever the providers return at that moment.
 */
package com.melrelio.android.feature.game.screen.scouting.intro;

import android.app.Application;

import com.melrelio.android.feature.game.screen.scouting.mapper.ScoutingGameWithCardViewStateMapper;
import com.melrelio.domain.interactor.game.JoinGameInteractor;
import com.melrelio.domain.interactor.game.score.GameScoreInteractor;
import com.melrelio.domain.interactor.game.scouting.ScoutingUpcomingGamesWithCardInteractor;
import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class ScoutingIntroStateHolder_Factory {
    public final Provider<Application> appProvider;
    public final Provider<GameScoreInteractor> gameScoreInteractorProvider;
    public final Provider<JoinGameInteractor> joinGameInteractorProvider;
    public final Provider<ScoutingGameWithCardViewStateMapper> scoutingGameWithCardViewStateMapperProvider;
    /**
     * Supplies a ScoutingUpcomingGamesWithCardInteractor, although the field name leaves out
     * "WithCard".
     */
    public final Provider<ScoutingUpcomingGamesWithCardInteractor> scoutingUpcomingGamesInteractorProvider;
    public final Provider<UserRepository> userRepositoryProvider;

    /**
     * The constructor takes the providers in a different order from the field declarations. Each
     * one is stored as given with no null check, so a null provider fails only later, when create
     * calls get on it.
     */
    public ScoutingIntroStateHolder_Factory(Provider<ScoutingUpcomingGamesWithCardInteractor> scoutingUpcomingGamesInteractorProvider, Provider<UserRepository> userRepositoryProvider, Provider<GameScoreInteractor> gameScoreInteractorProvider, Provider<JoinGameInteractor> joinGameInteractorProvider, Provider<Application> appProvider, Provider<ScoutingGameWithCardViewStateMapper> scoutingGameWithCardViewStateMapperProvider) {
        this.scoutingUpcomingGamesInteractorProvider = scoutingUpcomingGamesInteractorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.gameScoreInteractorProvider = gameScoreInteractorProvider;
        this.joinGameInteractorProvider = joinGameInteractorProvider;
        this.appProvider = appProvider;
        this.scoutingGameWithCardViewStateMapperProvider = scoutingGameWithCardViewStateMapperProvider;
    }
}
