/*
 * Stores and reads search history as location codes. It exposes the saved suggestions as a list
 * and records the one the user selects. Database work is subscribed on the IO scheduler, and
 * results are delivered on the computation scheduler.
 */
package suggest

import io.reactivex.rxjava3.schedulers.Schedulers
import rail.routing.LocationCode
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.mainflow.search.history.data_impl.SearchHistoryDatabase
import ru.zenvinex.mainflow.search.history.data_impl.entity.SuggestionEntity
import suggestion2.SuggestionSelector
import suggestion2.SuggestionsProvider

class SearchHistoryRepository(
    private val searchHistoryDatabase: SearchHistoryDatabase
) : SuggestionSelector, SuggestionsProvider {

    /**
     * Maps each stored entity to its location code. An error from the query becomes an empty list
     * instead of failing the Single.
     */
    override operator fun invoke(): Single<List<LocationCode>> =
        searchHistoryDatabase.suggestionDao().observeSuggestions()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map { entities: List<SuggestionEntity> -> entities.map(SuggestionEntity::locationCode) }
            .onErrorReturn { emptyList() }
            .toSingle()

    /**
     * Nothing is written until the Completable is subscribed. The selection's code and type are
     * saved as one entity, with the type stored in its encoding field.
     */
    override fun select(suggestion: LocationCode) =
        Completable.fromAction {
            searchHistoryDatabase.suggestionDao().saveSuggestion(
                SuggestionEntity(
                    code = suggestion.code,
                    encoding = suggestion.type
                )
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
}
