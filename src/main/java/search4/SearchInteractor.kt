/*
 * Runs a search by adjusting the query date against the current time, saving the adjusted query in
 * the form store, then asking the search controller to run it. The search options come from the
 * current locale, currency and country settings. Any error from the chained steps is reported to
 * analytics and still passed on to the subscriber.
 */
package search4

import analytics.Analytics

import app.filters.DateUpdater
import app.filters.SearchController
import app.locale.LocaleSettingSupplier
import app.locale2.DateUtils
import app.locale.codes.LanguageCode
import app.search.form2.SearchFormAction
import app.search.form2.SearchFormStore
import app.search.query.SearchOptions2
import app.search.query.SearchQuery

import io.reactivex.rxjava3.core.Completable

class SearchInteractor2(
    private val searchFormStore: SearchFormStore,
    private val searchSession: SearchController,
    private val analytics: Analytics,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
    private val coerceSearchQueryAtLeastUseCase: DateUpdater
) {

    /**
     * The date adjustment, the settings lookup and the creation of both Completables happen when
     * search is called, not on subscription. concatArray subscribes to the session request only
     * after the store dispatch completes.
     */
    fun search(query: SearchQuery): Completable = coerceSearchQueryAtLeastUseCase(query, DateUtils.instance.now())
        .let { prepared ->
            Completable.concatArray(storeQuery(prepared), createSessionRequest(prepared))
        }
        .doOnError(analytics::sendException)

    private fun storeQuery(query: SearchQuery): Completable = searchFormStore.dispatch(SearchFormAction.SetQuery(query))

    private fun createSessionRequest(query: SearchQuery): Completable {
        val localizationState = getLocalizationStateUseCase()
        // The language code is derived from the locale code, while currency and country are copied
        // directly from the same localization snapshot.
        val searchOptions = SearchOptions2(
            languageCode = LanguageCode.of(localizationState.locale.code),
            currency = localizationState.currency,
            country = localizationState.countryCode,
        )

        return searchSession.search(query, searchOptions)
    }
}
