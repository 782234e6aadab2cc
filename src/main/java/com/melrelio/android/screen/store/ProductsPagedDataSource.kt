/*
 * Builds the store list pages from the ad and in-app product providers for a paging list.
 * loadInitial fetches both sources with blocking coroutine calls. It emits a free-coins header,
 * the ad items, and then the in-app items grouped by type, with the groups ordered by each type's
 * order value and each group preceded by a type header. loadAfter fetches only further in-app
 * pages, starting from the key handed back by the previous page. lastProductType is shared across
 * loads, so a type header is not repeated when a new page starts with the same type as the last
 * group shown.
 */
package com.melrelio.android.screen.store

import android.content.Context
import androidx.paging.PageKeyedDataSource
import com.melrelio.android.R
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.shared.billing.AdProductsProvider
import com.melrelio.android.shared.billing.InAppProductsProvider
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.ProductsRequest
import kotlinx.coroutines.runBlocking

class ProductsPagedDataSource(
    private val applicationContext: Context,
    private val adProductsProvider: AdProductsProvider,
    private val inAppProductsProvider: InAppProductsProvider,
    actionConsumer: ActionConsumer<StoreAction>,
    private val skuType: SkuType
) : PageKeyedDataSource<Int, StoreItemViewState>() {
    private
    val actionConsumer: ActionConsumer<StoreAction>
    /**
     * Type of the last group emitted; both loadInitial and loadAfter change it, so header
     * suppression only holds if loads run in sequence.
     */
    private var lastProductType: InAppProductTypeViewState? = null

    init {
        this.actionConsumer = actionConsumer
    }

    /**
     * Nothing is ever loaded before the first page, which matches loadInitial passing null as the
     * previous key.
     */
    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, StoreItemViewState>
    ) {
    }

    /**
     * runBlocking makes the suspend provider calls finish before returning, so the paging thread
     * blocks until both results arrive.
     */
    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, StoreItemViewState>
    ) = runBlocking {
        val column = ProductsRequest.OrderColumn.ID
        val direction = ProductsRequest.OrderDirection.ASC
        actionConsumer(StoreAction.ShowProgress(true))

        val adProductsResult =
            adProductsProvider.adProductsPage(ProductsRequest(params.requestedLoadSize, 0, column, direction))
        // Both pages are always requested; the ad products error takes precedence
        val inAppProductsResult = inAppProductsProvider
            .inAppProductsPage(skuType.value, ProductsRequest(params.requestedLoadSize, 0, column, direction))

        val result: Either<AppError, List<StoreItemViewState>> = when (adProductsResult) {
            is Either.Error -> adProductsResult
            is Either.Value -> when (inAppProductsResult) {
                is Either.Error -> inAppProductsResult
                is Either.Value -> {
                    val items = mutableListOf<StoreItemViewState>()
                    items.add(HeaderItemViewState(applicationContext.getString(R.string.free_livecoins)))
                    items.addAll(adProductsResult.value)

                    // Items keep their provider order inside a group, and groups are sorted by
                    // type order: with types of order 2 and 1, the order-1 group comes first.
                    inAppProductsResult.value
                        .groupByTo(mutableMapOf()) { it.type }
                        .toSortedMap(compareBy<InAppProductTypeViewState> { it.order })
                        .flatMapTo(items) {
                            val list = mutableListOf<StoreItemViewState>()
                            // The header is skipped only when this group's type equals the last
                            // group emitted, e.g. a page ending with type A followed by a page
                            // starting with A.
                            if (lastProductType != it.key) {
                                list.add(HeaderItemViewState(applicationContext.getString(it.key.titleRes)))
                                lastProductType = it.key
                            }
                            list.addAll(it.value)
                            list
                        }
                    Either.Value(items)
                }
            }
        }

        // On success there is no previous key and the next key is 1; on failure the callback is
        // not called and the error goes to the consumer instead.
        when (result) {
            is Either.Value -> callback.onResult(
                result.value,
                null,
                1
            )

            is Either.Error -> actionConsumer(StoreAction.Error(result.error))
        }

        // Progress is hidden after either outcome; initial loads pass true to both progress
        // actions, later loads pass false.
        actionConsumer(StoreAction.HideProgress(true))
    }

    /**
     * Requests the next in-app page with params.key as the request's second value and returns key
     * + 1, so keys run 1, 2, 3 after the initial load; this request orders by VALUE, not ID.
     */
    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, StoreItemViewState>
    ) {
        runBlocking {
            actionConsumer(StoreAction.ShowProgress(false))
            val result = inAppProductsProvider.inAppProductsPage(
                skuType.value, ProductsRequest(
                    params.requestedLoadSize,
                    params.key, ProductsRequest.OrderColumn.VALUE, ProductsRequest.OrderDirection.ASC
                )
            )
            // Uses the same grouping and header rule as loadInitial, without the free-coins header
            // or ad items.
            when (result) {
                is Either.Value -> callback.onResult(
                    result.value
                        .groupByTo(mutableMapOf()) { it.type }
                        .toSortedMap(compareBy<InAppProductTypeViewState> { it.order })
                        .flatMapTo(mutableListOf()) {
                            val list = mutableListOf<StoreItemViewState>()
                            if (lastProductType != it.key) {
                                list.add(HeaderItemViewState(applicationContext.getString(it.key.titleRes)))
                                lastProductType = it.key
                            }
                            list.addAll(it.value)
                            list
                        },
                    params.key + 1
                )
                is Either.Error -> actionConsumer(StoreAction.Error(result.error))
            }
            actionConsumer(StoreAction.HideProgress(false))
        }
    }
}
