/*
 * Describes a stored hotel search history that can be observed as a list and edited item by item,
 * with a default that swaps the whole history for one entry.
 */
package search.store

import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.mainflow.search.history.data_impl.entity.HotelsSearchHistoryEntity

interface HotelsSearchHistory {

    fun observeHistory(): Observable<List<HotelsSearchHistoryEntity>>

    fun clearHistory()

    fun removeItem(item: HotelsSearchHistoryEntity)

    fun addItem(item: HotelsSearchHistoryEntity)

    // Leaves only the given entry in the history.
    fun replaceWith(item: HotelsSearchHistoryEntity) {
        // Clearing comes first so that the added item is kept; in the reverse order it would be
        // wiped.
        clearHistory()
        addItem(item)
    }
}
