package paging

import androidx.paging.PagingState
import app.model.PagedResult
import app.model.PagingKey
import app.paging.RxPagingSource
import io.reactivex.rxjava3.core.Single

/**
 * Pages of [T] loaded by [load] and shown as [R]: each key names its page and carries the same
 * [initialKey] data; a page with a next page number gets the key of that page. An error page
 * becomes the pager's error.
 */
internal class MappingPagingSource<T : Any, R : Any, P>(
    private val load: (PagingKey<P>) -> Single<out PagedResult<out T>>,
    private val map: (T) -> R,
    private val initialKey: PagingKey<P>,
) : RxPagingSource<PagingKey<P>, R>() {

    override fun loadSingle(params: LoadParams<PagingKey<P>>): Single<LoadResult<PagingKey<P>, R>> {
        val key = params.key ?: initialKey
        return load(key).map<LoadResult<PagingKey<P>, R>> { result ->
            when (result) {
                is PagedResult.EmptyData -> LoadResult.Page(emptyList(), null, null)
                is PagedResult.Page -> LoadResult.Page(
                    result.items.map(map),
                    result.prevPage?.let { key.copy(page = it) },
                    result.nextPage?.let { key.copy(page = it) },
                )
                is PagedResult.Error -> LoadResult.Error(result.error)
            }
        }
    }

    override fun getRefreshKey(state: PagingState<PagingKey<P>, R>): PagingKey<P>? = null
}
