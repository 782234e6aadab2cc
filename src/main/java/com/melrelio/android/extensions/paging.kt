package com.melrelio.android.extensions

import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import androidx.paging.PagedList
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * One page request: key is the page index, from 0; isInitial marks the first page.
 */
class DataSourceParams<Key>(
    val key: Key,
    val requestedLoadSize: Int,
    val isInitial: Boolean,
)

/**
 * A data source of numbered pages that load fetches. An error or an empty page ends the list.
 */
fun <T : Any> createDataSource(
    load: suspend CoroutineScope.(DataSourceParams<Int>) -> Either<AppError, List<T>>
): PageKeyedDataSource<Int, T> = object : PageKeyedDataSource<Int, T>() {

    private fun loadPage(params: DataSourceParams<Int>): List<T> =
        when (val result = runBlocking { load(params) }) {
            is Either.Error -> emptyList()
            is Either.Value -> result.value
        }

    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, T>) {
        val items = loadPage(DataSourceParams(0, params.requestedLoadSize, true))
        callback.onResult(items, null, if (items.isEmpty()) null else 1)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
        val items = loadPage(DataSourceParams(params.key, params.requestedLoadSize, false))
        callback.onResult(items, if (items.isEmpty()) null else params.key + 1)
    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, T>) {
    }
}

/**
 * The paged lists of this factory, pageSize items a page: a new list each time its data source is
 * invalidated. Pages load in the background and are handed over on the main thread.
 */
fun <T : Any> DataSource.Factory<Int, T>.asFlow(pageSize: Int): Flow<PagedList<T>> = callbackFlow {
    val config = PagedList.Config.Builder()
        .setPageSize(pageSize)
        .setInitialLoadSizeHint(pageSize)
        .setEnablePlaceholders(false)
        .build()
    var dataSource: DataSource<Int, T>? = null
    lateinit var onInvalidated: DataSource.InvalidatedCallback
    fun publish() {
        launch {
            val newDataSource = create()
            dataSource = newDataSource
            newDataSource.addInvalidatedCallback(onInvalidated)
            // The builder loads the first page at once, so it is built in the background.
            val pagedList = withContext(Dispatchers.IO) {
                PagedList.Builder(newDataSource, config)
                    .setFetchExecutor(Dispatchers.IO.asExecutor())
                    .setNotifyExecutor(Dispatchers.Main.asExecutor())
                    .build()
            }
            // A source invalidated meanwhile has a newer list coming, and paging 3 keeps its stale page.
            if (!newDataSource.isInvalid) send(pagedList)
        }
    }
    onInvalidated = DataSource.InvalidatedCallback { publish() }
    publish()
    awaitClose { dataSource?.removeInvalidatedCallback(onInvalidated) }
}
