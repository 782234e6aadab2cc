/*
 * Dependency-injection factory that assembles a GameRepositoryImpl from five providers: game API,
 * venue realtime, game target local, game score local and game score API data sources. The
 * providers are fixed at construction in public final fields, and nothing is resolved until get()
 * is called.
 */
package com.melrelio.domain.repository.game;

import com.melrelio.domain.dataSource.apiDataSource.GameApiDataSource;
import com.melrelio.domain.dataSource.apiDataSource.GameScoreApiDataSource;
import com.melrelio.domain.dataSource.localDataSource.GameScoreLocalDataSource;
import com.melrelio.domain.dataSource.localDataSource.GameTargetLocalDataSource;
import com.melrelio.domain.dataSource.realTimeDataSource.VenueRealtimeDataSource;

import javax.inject.Provider;

public final class GameRepositoryImpl_Factory implements Provider {
	public final Provider<GameApiDataSource> gameApiDataSourceProvider;

	public final Provider<VenueRealtimeDataSource> venueRealtimeDataSourceProvider;

	public final Provider<GameTargetLocalDataSource> gameTargetLocalDataSourceProvider;

	public final Provider<GameScoreLocalDataSource> gameScoreLocalDataSourceProvider;

	public final Provider<GameScoreApiDataSource> gameScoreApiDataSourceProvider;

	public GameRepositoryImpl_Factory(Provider<GameApiDataSource> gameApiDataSourceProvider,
			Provider<VenueRealtimeDataSource> venueRealtimeDataSourceProvider,
			Provider<GameTargetLocalDataSource> gameTargetLocalDataSourceProvider,
			Provider<GameScoreLocalDataSource> gameScoreLocalDataSourceProvider,
			Provider<GameScoreApiDataSource> gameScoreApiDataSourceProvider) {
		this.gameApiDataSourceProvider = gameApiDataSourceProvider;
		this.venueRealtimeDataSourceProvider = venueRealtimeDataSourceProvider;
		this.gameTargetLocalDataSourceProvider = gameTargetLocalDataSourceProvider;
		this.gameScoreLocalDataSourceProvider = gameScoreLocalDataSourceProvider;
		this.gameScoreApiDataSourceProvider = gameScoreApiDataSourceProvider;
	}

	@Override
	public Object get() {
		// Resolves all five providers on each call, in the order of the repository constructor's
		// parameters, so every get() yields a distinct repository while sharing of the data
		// sources is left to their providers.
		return new GameRepositoryImpl(gameApiDataSourceProvider.get(), venueRealtimeDataSourceProvider.get(), gameTargetLocalDataSourceProvider.get(), gameScoreLocalDataSourceProvider.get(), gameScoreApiDataSourceProvider.get());
	}
}
