/*
 * Dependency-injection factory that builds a PurchasesRepositoryImpl from a provider of the
 * purchases API data source and a provider of the user local data source.
 */
package com.melrelio.domain.repository.billing;

import com.melrelio.domain.dataSource.apiDataSource.PurchasesApiDataSource;
import com.melrelio.domain.dataSource.localDataSource.UserLocalDataSource;

import javax.inject.Provider;

public final class PurchasesRepositoryImpl_Factory implements Provider {
	public final Provider<PurchasesApiDataSource> apiDataSourceProvider;

	public final Provider<UserLocalDataSource> userLocalDataSourceProvider;

	public PurchasesRepositoryImpl_Factory(Provider<PurchasesApiDataSource> apiDataSourceProvider,
			Provider<UserLocalDataSource> userLocalDataSourceProvider) {
		this.apiDataSourceProvider = apiDataSourceProvider;
		this.userLocalDataSourceProvider = userLocalDataSourceProvider;
	}

	@Override
	public Object get() {
		// Both providers are asked again on every get(), so each call returns a new repository,
		// and whether the data sources are shared depends on the providers.
		return new PurchasesRepositoryImpl(apiDataSourceProvider.get(), userLocalDataSourceProvider.get());
	}
}
