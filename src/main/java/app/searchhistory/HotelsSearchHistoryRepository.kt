/*
 * Serves hotel search history from the database, attaching place names from geo suggestions, and
 * writes or removes entries on the IO scheduler. Reads pass each stored list through a place
 * lookup whose failure is replaced by an empty result, so history still appears, just without
 * names. Saves silently ignore errors, while deletes pass them to the subscriber.
 */
package app.searchhistory

import vallatec.VallaTec
import language.Language
import app.locale.LocaleSettingSupplier
import io.reactivex.rxjava3.schedulers.Schedulers
import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import ru.zenvinex.mainflow.search.history.data_impl.HotelsSearchHistoryItem
import ru.zenvinex.mainflow.search.history.data_impl.SearchHistoryDatabase
import ru.zenvinex.mainflow.search.history.data_impl.entity.HotelsSearchHistoryEntity.Companion.toEntity
import ru.zenvinex.mainflow.search.history.data_impl.entity.HotelsSearchHistoryEntity.Companion.withNames
import suggest.GeoSuggests

public class HotelsSearchHistoryRepository(
    private val geoSuggests: GeoSuggests,
    private val dataBase: SearchHistoryDatabase,
    private val getLocalizationStateUseCase: LocaleSettingSupplier
) : VallaTec {

    /**
     * Read on each access, so every history emission is named with the locale current at that
     * moment.
     */
    private val currentLocale: Language
        get() = getLocalizationStateUseCase().language()

    override fun loadRecentItems(limit: Int): Observable<List<HotelsSearchHistoryItem>> {
        return dataBase.hotelsHistoryItemDao()
            .observeHistory()
            .switchMap { historyItems ->
                historyItems
                    .takeLast(limit)
                    .let { items ->
                        geoSuggests.getPlacesByLocationCodes(
                            items.map { item -> LocationCode.iata(item.cityCode) }
                        ).onErrorReturnItem(emptyList()).map { suggestedPlaces ->
                            items.map { item ->
                                item.withNames(currentLocale.value, suggestedPlaces)
                            }
                        }.toObservable()
                    }
            }
    }

    /**
     * Errors from the insert are turned into completion, so callers never see a failed save.
     */
    public override fun saveItem(item: HotelsSearchHistoryItem): Completable {
        return Completable.fromCallable {
            dataBase
                .hotelsHistoryItemDao()
                .addItem(item.toEntity())
        }.subscribeOn(Schedulers.io()).onErrorResumeNext { Completable.complete() }
    }

    /**
     * Unlike saveItem, errors from the removal reach the subscriber.
     */
    override fun deleteItem(item: HotelsSearchHistoryItem): Completable {
        return Completable.fromCallable {
            dataBase.hotelsHistoryItemDao().removeItem(item.toEntity())
        }.subscribeOn(Schedulers.io())
    }
}
