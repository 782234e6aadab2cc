/*
 * Loads goalkeepers for a forward-only paged list by asking the interactor for one page index and
 * size at a time, mapping the filter on every load. The filter is fixed when the factory creates
 * an instance, so a different filter needs a new source.
 */
package com.melrelio.android.feature.cards.screen.home.cards

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.melrelio.android.feature.cards.screen.home.cards.filter.CardsFilterMapper
import com.melrelio.domain.Either
import com.melrelio.domain.interactor.goalkeepers.GoalkeepersInteractor
import com.melrelio.domain.model.goalkeeper.GoalkeeperModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class MyGoalkeepersPagingSource @AssistedInject constructor(
  @Assisted private val activeFilter: CardsFilter,
  private val goalkeepersInteractor: GoalkeepersInteractor,
  private val filterMapper: CardsFilterMapper,
) : PagingSource<Int, GoalkeeperModel>() {

  override fun getRefreshKey(state: PagingState<Int, GoalkeeperModel>): Int? {
    val anchorPosition = state.anchorPosition ?: return null
    val anchorPage = state.closestPageToPosition(anchorPosition)
    // The previous key is always null, so this falls back to nextKey minus one. For example,
    // nextKey 3 reloads page 2, and a final page with a null nextKey restarts from page 0.
    return anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
  }

  override suspend fun load(
    params: LoadParams<Int>,
  ): LoadResult<Int, GoalkeeperModel> {
    // Keys are page indices, not item offsets, and a null key on the first load means page 0.
    val page = params.key ?: 0
    val pageSize = params.loadSize
    // A failure becomes LoadResult.Error. A non-empty page advances the key by one, while an empty
    // page sets nextKey to null and ends paging.
    return when (
      val result =
        goalkeepersInteractor.goalkeepers(page, pageSize, filterMapper.map(activeFilter))
    ) {
      is Either.Error -> LoadResult.Error(result.error)
      is Either.Value -> LoadResult.Page(
        data = result.value,
        prevKey = null, // Only paging forward.
        nextKey = if (result.value.isNotEmpty()) page + 1 else null,
      )
    }
  }

  /**
   * Only the filter is passed at creation, and the interactor and mapper are injected.
   */
  @AssistedFactory interface Factory {
    fun create(activeFilter: CardsFilter): MyGoalkeepersPagingSource
  }
}
