/*
 * Reactive store of hotel search history items: loads recent items for a given limit and deletes
 * or saves single items.
 */
package vallatec

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.mainflow.search.history.data_impl.HotelsSearchHistoryItem

interface VallaTec {

	fun loadRecentItems(limit: Int): Observable<List<HotelsSearchHistoryItem>>

	fun deleteItem(item: HotelsSearchHistoryItem): Completable

	fun saveItem(item: HotelsSearchHistoryItem): Completable
}
