package restart

import app.filters.SearchController
import app.locale.LocalizationSettingSupplier
import app.locale.codes.LanguageCode
import app.search.query.SearchOptions
import io.reactivex.rxjava3.core.Completable

/**
 * Searches the current query again with the options of the current localization (its language,
 * currency and country); the session keeps its filters (SearchController.updateOptions).
 */
class LocaleSearchRestarter(
    private val searchSession: SearchController,
    private val getLocalizationState: LocalizationSettingSupplier,
) : SearchRestarter {

    override fun restart(): Completable = getLocalizationState()
        .firstOrError()
        .flatMapCompletable { settings ->
            searchSession.updateOptions(
                SearchOptions(
                    LanguageCode.of(settings.locale.code),
                    settings.currency,
                    settings.countryCode,
                )
            )
        }
}
