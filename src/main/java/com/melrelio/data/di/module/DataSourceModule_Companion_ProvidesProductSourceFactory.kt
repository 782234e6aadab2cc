/*
 * Picks the implementation behind ProductsApiDataSource from the billingEnabled application
 * property. It returns the HTTP source when billing is on and the mock source when it is off.
 */
package com.melrelio.data.di.module

import com.melrelio.data.dataSource.ProductsMockDataSource
import com.melrelio.data.dataSource.apiDataSource.ProductsHttpDataSource
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.dataSource.apiDataSource.ProductsApiDataSource
import javax.inject.Provider

public class DataSourceModule_Companion_ProvidesProductSourceFactory(
  @JvmField val applicationPropertiesProvider: Provider<ApplicationProperties>,
  @JvmField val productsSourceApiProvider: Provider<ProductsHttpDataSource>,
  @JvmField val productsSourceStaticProvider: Provider<ProductsMockDataSource>
) : Provider<ProductsApiDataSource> {
  public override fun `get`(): ProductsApiDataSource {
    val applicationProperties = applicationPropertiesProvider.get()
    // Both sources are taken from their providers before the check, so both are built on every get
    // even though only one is returned.
    val productsSourceApi = productsSourceApiProvider.get()
    val productsSourceStatic = productsSourceStaticProvider.get()
    // Without billing the static product list is used
    return if (!applicationProperties.billingEnabled) productsSourceStatic else productsSourceApi
  }
}
