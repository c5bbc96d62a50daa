package vallatec

import qg.b_2
import qg.o_2
import ru.zenvinex.mainflow.search.history.data_impl.HotelsSearchHistoryItem

/**
 * Recent hotel searches: loadRecentItems reads them, deleteItem removes one.
 */
interface VallaTec {

	fun loadRecentItems(limit: Int): o_2<List<HotelsSearchHistoryItem>>

	fun deleteItem(item: HotelsSearchHistoryItem): b_2
}
