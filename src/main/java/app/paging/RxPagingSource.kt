/*
 * Adapts RxJava loading to Paging: subclasses return a `Single` from `loadSingle`, and the final
 * `load` suspends until that `Single` succeeds, or rethrows its error.
 */
package app.paging

import androidx.paging.PagingSource
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

internal abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        return loadSingle(params).await()
    }
}
