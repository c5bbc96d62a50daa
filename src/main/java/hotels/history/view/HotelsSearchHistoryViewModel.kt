/*
 * Loads up to three recent hotel searches, pairs each with date text formatted for the current
 * locale and publishes the list through LiveData. The same list is published again with
 * re-formatted dates on each localization change. Selecting an entry moves its dates forward
 * before exposing it as the selected item, or drops the selection when no usable dates come back.
 */
package hotels.history.view

import androidx.lifecycle.MutableLiveData
import app.locale2.DateUtils
import app.filters.DateFormatter
import app.fragment.BaseViewModel
import app.locale.LocalizationSettingSupplier as GetLocalizationChangedStateUseCase
import app.search.query.DateSelection
import hotels.history.VallaTecEntry
import vallatec.VallaTec
import ru.zenvinex.mainflow.search.history.data_impl.HotelsSearchHistoryItem
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class HotelsSearchHistoryViewModel(
    searchHistoryRepo: VallaTec,
    private val tripSearchDateFormatter: DateFormatter,
    getLocalizationChangedStateUseCase: GetLocalizationChangedStateUseCase,
) : BaseViewModel() {

    companion object {
        private const val HISTORY_LIMIT = 3
    }

    val historyItems = MutableLiveData<List<VallaTecEntry>>(emptyList())
    val selectedItem = MutableLiveData<HotelsSearchHistoryItem?>()

    init {
        // Loading runs on the io scheduler. The first mapping publishes the list as soon as it
        // loads. switchMap then re-emits that same list on each localization emission, and the
        // subscriber formats and publishes it again.
        add(
            searchHistoryRepo.loadRecentItems(HISTORY_LIMIT)
                .observeOn(AndroidSchedulers.mainThread())
                .map(::mapAndUpdateHistoryItems)
                // emits the history again on every localization change so the dates are re-formatted
                .switchMap { history -> getLocalizationChangedStateUseCase().map { history } }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::mapAndUpdateHistoryItems)
        )
    }

    /**
     * The view items are built only to be published. The input list is returned unchanged so the
     * method can sit inside map and still pass the raw history downstream.
     */
    private fun mapAndUpdateHistoryItems(history: List<HotelsSearchHistoryItem>): List<HotelsSearchHistoryItem> {
        history.map {
            it.toViewItem()
        }.also(::publishHistory)

        return history
    }

    private fun publishHistory(history: List<VallaTecEntry>) {
        // An empty list is never published, so the previous value is kept, which starts as an
        // empty list.
        if (history.isEmpty().not()) historyItems.setValue(history)
    }

    private fun HotelsSearchHistoryItem.toViewItem() = VallaTecEntry(
        historyItem = this,
        searchDatesText = tripSearchDateFormatter(
            DateSelection.fromDate(dateCheckIn),
            DateSelection.fromDate(dateCheckOut),
        )
    )

    fun clearSelection() {
        selectedItem.setValue(null)
    }

    fun selectItem(item: HotelsSearchHistoryItem) {
        // When no check-out date comes back, nothing is emitted and the selection keeps its
        // previous value.
        val (dateIn, dateOut) = DateUtils.getFreshDatesOrSameOrNull(item.dateCheckIn, item.dateCheckOut)
        dateOut ?: return

        // A copy is emitted only when a date changed. Otherwise the original instance is passed
        // on.
        if (dateIn != item.dateCheckIn || dateOut != item.dateCheckOut) {
            selectedItem.setValue(
                item.copy(
                    dateCheckIn = dateIn,
                    dateCheckOut = dateOut
                )
            )
        } else {
            selectedItem.setValue(item)
        }
    }
}
