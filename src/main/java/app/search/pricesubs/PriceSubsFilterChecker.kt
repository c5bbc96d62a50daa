package app.search.pricesubs

import app.config5.AppConfigRepo
import app.filters.SearchController
import app.search.model.SearchPage
import app.util4.Outcome
import io.reactivex.rxjava3.core.Single

/**
 * Determines whether [SearchController] has Price Subscription filter.
 */
class PriceSubsFilterChecker(
    private val appConfigRepo: AppConfigRepo,
) {

    /**
     * Determines whether Price Subscription filter exists in filters: first, feature toggle
     * has to be turned on, and secondly, first outcome of the filter's stream has to be a success
     * holding a [SearchPage] with primary options that contain at least one non-empty variant.
     */
    fun hasPriceSubsFilter(
        searchSession: SearchController,
    ): Single<Boolean> = when (appConfigRepo.currentConfig.rzdEnabled) {
        // Only the first outcome is read, and later filter updates are ignored.
        true -> searchSession.filters
            .observeResults()
            .firstElement()
            .ofType(Outcome.Success::class.java)
            .flatMapSingle { e -> hasFilterValues(e) }.defaultIfEmpty(false)
        // With the toggle off, the filter stream is never subscribed to.
        false -> Single.just(false)
    }

    /**
     * The cast throws if a success holds anything other than a SearchPage.
     */
    private fun hasFilterValues(e: Outcome.Success<*>) =
        Single.just(
            (e.value as SearchPage)
                .primaryOptions
                .fareDetails
                .any { option -> option.firstVariant.subvariantBySegments.isNotEmpty() },
        )
}
