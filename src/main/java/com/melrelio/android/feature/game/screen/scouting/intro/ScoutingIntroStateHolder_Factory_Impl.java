/*
 * Implements ScoutingIntroStateHolder.Factory by joining two values known only at call time, a
 * room id and an entry fee, with six dependencies drawn from a ScoutingIntroStateHolder_Factory.
 * Each create call asks every provider for a value and builds a new holder. The static create
 * wraps one such implementation in a Dagger InstanceFactory, which returns that same object on
 * every get.
 */
package com.melrelio.android.feature.game.screen.scouting.intro;

import android.app.Application;

import com.melrelio.android.feature.game.screen.scouting.mapper.ScoutingGameWithCardViewStateMapper;
import com.melrelio.domain.interactor.game.JoinGameInteractor;
import com.melrelio.domain.interactor.game.score.GameScoreInteractor;
import com.melrelio.domain.interactor.game.scouting.ScoutingUpcomingGamesWithCardInteractor;
import com.melrelio.domain.repository.UserRepository;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class ScoutingIntroStateHolder_Factory_Impl implements ScoutingIntroStateHolder.Factory {
    public final ScoutingIntroStateHolder_Factory delegateFactory;

    public ScoutingIntroStateHolder_Factory_Impl(ScoutingIntroStateHolder_Factory scoutingIntroStateHolder_Factory) {
        this.delegateFactory = scoutingIntroStateHolder_Factory;
    }

    @Override
    public ScoutingIntroStateHolder create(long roomId, int gameEntryFee) {
        // Copying the field into a local only shortens the reads below; the providers are still
        // queried live, not snapshotted.
        ScoutingIntroStateHolder_Factory delegateFactory = this.delegateFactory;
        ScoutingUpcomingGamesWithCardInteractor upcomingGamesInteractor = delegateFactory.scoutingUpcomingGamesInteractorProvider.get();
        UserRepository userRepository = delegateFactory.userRepositoryProvider.get();
        GameScoreInteractor gameScoreInteractor = delegateFactory.gameScoreInteractorProvider.get();
        JoinGameInteractor joinGameInteractor = delegateFactory.joinGameInteractorProvider.get();
        Application app = delegateFactory.appProvider.get();
        ScoutingGameWithCardViewStateMapper mapper = delegateFactory.scoutingGameWithCardViewStateMapperProvider.get();
        // The constructor takes roomId and gameEntryFee first, then the six dependencies in the
        // same order they were fetched above.
        return new ScoutingIntroStateHolder(roomId, gameEntryFee, upcomingGamesInteractor, userRepository,
                gameScoreInteractor, joinGameInteractor, app, mapper);
    }

    public static Provider<ScoutingIntroStateHolder.Factory> create(ScoutingIntroStateHolder_Factory delegateFactory) {
        return InstanceFactory.create(new ScoutingIntroStateHolder_Factory_Impl(delegateFactory));
    }
}
