package suggest

import oh.a_2
import place.LocationCode
import qg.b_2
import qg.v_2
import ru.zenvinex.mainflow.search.history.data_impl.SearchHistoryDatabase
import ru.zenvinex.mainflow.search.history.data_impl.entity.SuggestionEntity
import suggestion2.SuggestionSelector
import suggestion2.SuggestionsProvider

class SearchHistoryRepository(
    private val searchHistoryDatabase: SearchHistoryDatabase
) : SuggestionSelector, SuggestionsProvider {

    /**
     * Each stored entity is reduced to its location code; entries are neither deduplicated nor
     * reordered here.
     */
    override operator fun invoke(): v_2<List<LocationCode>> =
        searchHistoryDatabase.suggestionDao().observeAll()
            .N(a_2.c())
            .C(a_2.a())
            .z { entities: List<SuggestionEntity> -> entities.map(SuggestionEntity::locationCode) }
            .H { emptyList() }
            .R()

    /**
     * The code and its type are written as separate fields of the entity.
     */
    override fun select(suggestion: LocationCode) =
        b_2.x {
            searchHistoryDatabase.suggestionDao().insert(
                SuggestionEntity(
                    locationCode = suggestion.code,
                    locationCodeType = suggestion.type
                )
            )
        }
            .N(a_2.c())
            .D(a_2.a())
}
