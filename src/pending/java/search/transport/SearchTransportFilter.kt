package search.transport

import app.filters.SearchController
import app.locale.LocaleSettingSupplier
import app.search.form2.SearchFormStore
import app.search.query.SearchOptions2
import app.util4.Outcome
import app.locale.codes.LanguageCode
import io.reactivex.rxjava3.core.Completable

class SearchTransportFilter(
    private val searchFormStore: SearchFormStore,
    private val searchSession: SearchController,
    private val getLocalizationStateUseCase: LocaleSettingSupplier,
) {

    private fun buildLocalizationParams(): SearchOptions2 {
        val state = getLocalizationStateUseCase.invoke()
        return SearchOptions2(
            languageCode = LanguageCode.of(state.language.code),
            currency = state.currency,
            country = state.countryCode
        )
    }

    /**
     * The emitted value is not read; it only signals a rerun.
     */
    private fun onFiltersChanged(outcome: Outcome.Empty): Completable {
        return observeSearchState()
    }

    /**
     * Localization is read again for each emitted query, and every rerun keeps the current filters
     * (keepFilters = true).
     */
    private fun observeSearchState(): Completable =
        searchFormStore.state
            .firstOrError()
            .flatMapCompletable { searchQuery ->
                searchSession.search(
                    query = searchQuery,
                    options = buildLocalizationParams(),
                    keepFilters = true
                )
            }

    /**
     * Only Outcome.Empty filter emissions rerun the search; other outcome types are dropped.
     */
    fun observeTransportFilterChanges(): Completable {
        return searchSession.filters
            .observeResults()
            .ofType(Outcome.Empty::class.java)
            .firstElement()
            .flatMapCompletable(::onFiltersChanged)
    }
}
