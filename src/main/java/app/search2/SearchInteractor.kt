/*
 * Runs a search for a query. The query's dates are first adjusted against the current time by the
 * DateUpdater. Then the store update and the online search start together through mergeArray,
 * which completes when both complete. Any error is sent to analytics before it reaches the
 * subscriber.
 */
package app.search2

import analytics.Analytics
import app.filters.DateUpdater
import app.filters.SearchController
import app.locale.LocaleSettingSupplier
import app.locale2.DateUtils
import app.search.form2.SearchFormAction
import app.search.form2.SearchFormStore
import app.search.query.SearchOptions2
import app.locale.codes.LanguageCode
import app.search.query.SearchQuery
import io.reactivex.rxjava3.core.Completable

class SearchInteractor(
    private val searchFormStore: SearchFormStore,
    private val searchSession: SearchController,
    private val analytics: Analytics,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val coerceSearchQueryAtLeastUseCase: DateUpdater
) {

    fun search(query: SearchQuery): Completable {
        // Adjusting once here means both the form store and the online search receive the same
        // query.
        val searchQuery = coerceSearchQueryAtLeastUseCase(query, DateUtils.now())
        return Completable.mergeArray(
            dispatchQuery(searchQuery),
            searchOnline(searchQuery),
        ).doOnError(analytics::sendException)

    }

    private fun dispatchQuery(query: SearchQuery): Completable {
        return searchFormStore.dispatch(SearchFormAction.SetQuery(query))
    }

    private fun searchOnline(query: SearchQuery): Completable {
        // Locale settings are read on each call, so a change in language, currency or country
        // applies to the next search.
        val localizationState = getLocalizationStateUseCase()
        val searchOptions = SearchOptions2(
            languageCode = LanguageCode.of(localizationState.language.code),
            currency = localizationState.currency,
            country = localizationState.countryCode
        )

        return searchSession.search(query, searchOptions)
    }

}
