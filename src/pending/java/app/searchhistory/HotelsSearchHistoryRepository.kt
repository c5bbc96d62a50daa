package app.searchhistory

import vallatec.VallaTec
import locale.Language
import app.locale.LocaleSettingSupplier
import oh.a_2
import place.LocationCode
import qg.b_2
import qg.o_2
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

    override fun loadRecentItems(limit: Int): o_2<List<HotelsSearchHistoryItem>> {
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

    public override fun saveItem(item: HotelsSearchHistoryItem): b_2 {
        return b_2.y {
            dataBase
                .hotelsHistoryItemDao()
                .insert(item.toEntity())
        }.N(a_2.c()).G { b_2.j() }
    }
}
