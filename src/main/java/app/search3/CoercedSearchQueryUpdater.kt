package app.search3

import app.filters.DateUpdater
import app.locale2.DateUtils
import app.search.form2.SearchFormAction
import app.search.form2.SearchFormStore
import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Completable

/**
 * Applies [DateUpdater] coercion before pushing mutations back to the shared store.
 */

class CoercedSearchQueryUpdater(
    private val searchFormStore: SearchFormStore,
    private val coerceSearchQueryAtLeastUseCase: DateUpdater,
) : SearchQueryUpdater {

    /**
     * Coerces the dates of [searchQuery] to the minimum departure date before storing it.
     */

    override fun updateSearchQuery(searchQuery: SearchQuery): Completable {
        // Deferred so the minimum date is read when subscribed, not when built; a Completable
        // created early still coerces against the current time.
        return Completable.defer {
            val coerced = coerceSearchQueryAtLeastUseCase(searchQuery, DateUtils.now())
            searchFormStore.dispatch(SearchFormAction.SetQuery(coerced))
        }
    }
}
