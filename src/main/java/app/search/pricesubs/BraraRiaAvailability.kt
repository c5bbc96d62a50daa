/*
 * Publishes whether price subscriptions can be offered for the current search query. It combines
 * the latest app configuration and localization state into a PriceSubsQueryValidator, then applies
 * that validator to every query from the search session. The secondary constructor uses the
 * economy single-ticket check as the query rule.
 */
package app.search.pricesubs

import app.config5.AppConfigRepo
import app.config5.AppConfiguration
import language.Language
import localization.LocalizationState
import app.locale.LocalizationSettingSupplier
import io.reactivex.rxjava3.core.Observable
import app.search.query.SearchQuery
import app.filters.SearchController
import io.reactivex.rxjava3.functions.BiFunction

class BraraRiaAvailability constructor(
        private val configRepo: AppConfigRepo,
        private val searchSession: SearchController,
        private val validateQuery: (SearchQuery) -> Boolean,
        private val getLocalizationState: LocalizationSettingSupplier) {

    constructor(configRepo: AppConfigRepo,
                getLocalizationState: LocalizationSettingSupplier,
                searchSession: SearchController
    ) : this(configRepo, searchSession, getEconomySingleTicketValidator(), getLocalizationState)

    fun observeAvailability(): Observable<Boolean> {
        // combineLatest emits only after both the config and localization streams have emitted.
        // Each change rebuilds the validator, and switchMap drops the old query stream so that
        // queries are judged by the newest validator. Any error turns into one final false value.
        // Localization counts as enabled only for Russian with a currency code listed in the
        // configuration items.
        return Observable.combineLatest(
                configRepo.configStream,
                getLocalizationState(),
                BiFunction { configuration: AppConfiguration, localizationState: LocalizationState ->
                    PriceSubsQueryValidator(
                            isPriceSubsAvailable = configuration.isBraraRiaEnabled,
                            isPriceSubsLocalizationEnabled =
                            localizationState.language == Language.RUSSIAN && localizationState.currency.code in configuration.items,
                            validateQuery = validateQuery
                    )
                }
        )
                .switchMap { searchSession.searchQuery.map(it::isAvailableFor) }
                .onErrorReturn { false }
    }
}
