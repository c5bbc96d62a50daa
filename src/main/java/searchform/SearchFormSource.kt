package searchform

import app.locale.LocaleSettingSupplier
import app.search.form2.SearchFormStore
import environment.AppEnvironmentRepository
import pricemap.data.PriceMapDataSource

/**
 * What the search form draws on, as the main screen's graph hands it out (a new one on each
 * getSearchFormSource()): the form's store, the app's environment, the localization state and the
 * price map's data. No screen in the tree reads one yet, so it only holds them.
 */
class SearchFormSource(
    private val searchFormStore: SearchFormStore,
    private val appEnvironmentRepository: AppEnvironmentRepository,
    private val getLocalizationState: LocaleSettingSupplier,
    private val priceMapDataSource: PriceMapDataSource,
)
