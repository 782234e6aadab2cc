/*
 * Builds paged data sources for the store list. Each page load fetches in-app products of the
 * given SKU type, groups them by product type sorted by the type's order, and puts a header before
 * a group whose type differs from the last one emitted. The initial load also fetches ad products
 * at the same time and puts a header and those items before the in-app products. Progress and
 * errors are reported through the action consumer. The factory keeps the last emitted type across
 * pages and the most recently created data source.
 */
package com.melrelio.android.screen.store

import android.content.Context
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import com.melrelio.android.R
import com.melrelio.android.extensions.createDataSource
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.store.items.HeaderItemViewState
import com.melrelio.android.screen.store.items.InAppProductTypeViewState
import com.melrelio.android.screen.store.items.InAppProductViewState
import com.melrelio.android.screen.store.items.StoreItemViewState
import com.melrelio.android.screen.store.mapper.AdProductMapper
import com.melrelio.android.shared.billing.InAppProductsProvider
import com.melrelio.domain.Either
import com.melrelio.domain.interactor.billing.AdProductsInteractor
import com.melrelio.domain.model.billing.ProductsRequest
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.async

/**
 * The action consumer and SKU type are supplied through the Factory below, while the other
 * parameters are injected.
 */
class ProductsPagedListFactory @AssistedInject constructor(
    val applicationContext: Context,
    val adProductsInteractor: AdProductsInteractor,
    val adProductMapper: AdProductMapper,
    val inAppProductsProvider: InAppProductsProvider,
    @Assisted val actionConsumer: ActionConsumer<in StoreAction>,
    @Assisted val skuType: SkuType,
) : DataSource.Factory<Int, StoreItemViewState>() {

    /**
     * Overwritten on each create(), so it always refers to the newest data source.
     */
    var lastDataSource: PageKeyedDataSource<Int, StoreItemViewState>? = null

    /**
     * Kept outside the data source so it survives across pages; it is cleared when a data source
     * made by this factory loads its initial page.
     */
    var lastProductType: InAppProductTypeViewState? = null

    /**
     * The lambda runs once per page load; its use of async shows that it runs with a
     * CoroutineScope receiver.
     */
    override fun create() = createDataSource<StoreItemViewState> { loadParams ->
        actionConsumer(StoreAction.ShowProgress(loadParams.isInitial))

        // Resetting here makes a fresh list, such as one after a reload, start with a header for
        // its first type again.
        if (loadParams.isInitial) {
            lastProductType = null
        }

        // Started before the ad request, so on the initial load both fetches run at once.
        val inApps = async {
            inAppProductsProvider.inAppProductsPage(
                skuType = skuType.value,
                request = ProductsRequest(
                    pageSize = loadParams.requestedLoadSize,
                    page = loadParams.key,
                    orderColumn = ProductsRequest.OrderColumn.VALUE,
                    orderDirection = ProductsRequest.OrderDirection.ASC
                )
            ).mapValue {
                // Example: page items A (type X, order 2), B (type Y, order 1) and C (type X) give
                // [header Y, B, header X, A, C]. If the next page starts with type X, no second X
                // header is added.
                it
                    .groupBy(InAppProductViewState::type)
                    .toSortedMap(compareBy { productType: InAppProductTypeViewState ->
                        productType.order
                    })
                    .flatMap { (type, products) ->
                        val headerList = mutableListOf<StoreItemViewState>()

                        // A header is added only when the type differs from the one of the previous page
                        if (lastProductType != type) {
                            lastProductType = type
                            headerList += HeaderItemViewState(applicationContext.getString(type.titleRes))
                        }

                        headerList + products
                    }
            }
        }

        // On the initial load, ad products are always taken from page 0 and ordered by ID.
        val items = if (loadParams.isInitial) {
            val adProducts = async {
                adProductsInteractor.adProducts(
                    request = ProductsRequest(
                        pageSize = loadParams.requestedLoadSize,
                        page = 0,
                        orderColumn = ProductsRequest.OrderColumn.ID,
                        orderDirection = ProductsRequest.OrderDirection.ASC
                    )
                ).mapValue { products ->
                    products.map(adProductMapper::map)
                }
            }

            // Both requests are already running, so the order of the awaits does not change the
            // total wait.
            val adProductsEither = adProducts.await()
            val inAppsEither = inApps.await()

            // An ad error becomes the result and the in-app result is dropped; otherwise an in-app
            // error is passed through. On success the order is the free-coins header, then the ad
            // items, then the in-app items with their headers.
            adProductsEither.flatMap { adProductItems ->
                inAppsEither.mapValue { inAppItems ->
                    buildList {
                        add(
                            HeaderItemViewState(
                                header = applicationContext.getString(R.string.free_livecoins)
                            )
                        )

                        addAll(adProductItems)
                        addAll(inAppItems)
                    }
                }
            }
        } else {
            inApps.await()
        }

        // The error is reported, and the Either.Error is still returned to the data source below.
        if (items is Either.Error) {
            actionConsumer(StoreAction.Error(items.error))
        }

        // Sent after any error action, on both success and failure, with the same initial flag as
        // ShowProgress.
        actionConsumer(StoreAction.HideProgress(loadParams.isInitial))

        return@createDataSource items
    }.also {
        lastDataSource = it
    }

    /**
     * Generated by Dagger; the caller passes only the assisted parameters.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            actionConsumer: ActionConsumer<in StoreAction>,
            skuType: SkuType,
        ): ProductsPagedListFactory
    }
}
