/*
 * Supplies default instances from the companion: a new SearchSessionIdHolder on every call, and a
 * TripDateFormatter built from the given FiltersHolder and LocaleHelper.
 */
package app.component3

import app.filters.DateFormatter
import app.filters.FiltersHolder
import app.search.flow.TripDateFormatter
import app.search.impl.SearchSessionIdHolder
import app.ui.LocaleHelper

interface SearchComponentDefaults {
    companion object Defaults {
        fun dependencies(): SearchSessionIdHolder = SearchSessionIdHolder()

        fun createSearchRepository(configProvider: FiltersHolder): DateFormatter = TripDateFormatter(configProvider, LocaleHelper)
    }
}
