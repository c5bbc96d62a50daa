/*
 * Pairs a hotel search history item with the text shown for its search dates.
 */
package hotels.history

import ru.zenvinex.mainflow.search.history.data_impl.HotelsSearchHistoryItem
import text.UiText

class VallaTecEntry(
  val historyItem: HotelsSearchHistoryItem,
  val searchDatesText: UiText
)
