package app.searchhistory

import vallatec.VallaTec
import locale.Language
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

    private val currentLocale: Language
        get() = getLocalizationStateUseCase().language()

    override fun loadRecentItems(limit: Int): Observable<List<HotelsSearchHistoryItem>> {
        return dataBase.hotelsHistoryItemDao()
            .loadAll()
            .k0 { historyItems ->
                historyItems
                    .takeLast(limit)
                    .let { items ->
                        geoSuggests.getPlacesByLocationCodes(
                            items.map { item -> LocationCode.iata(item.cityCode) }
                        ).H(emptyList()).z { suggestedPlaces ->
                            items.map { item ->
                                item.withNames(currentLocale.value, suggestedPlaces)
                            }
                        }.T()
                    }
            }
    }

    public override fun saveItem(item: HotelsSearchHistoryItem): Completable {
        return Completable.y {
            dataBase
                .hotelsHistoryItemDao()
                .insert(item.toEntity())
        }.N(Schedulers.io()).G { Completable.complete() }
    }
}
