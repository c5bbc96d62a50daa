/*
 * Exposes search filter settings as a live view over the app configuration.
 */
package app.search.impl

import app.config5.AppConfigRepo
import app.filters.FilterState
import app.filters.FiltersHolder as SearchConfigSupplier

class SearchConfigProvider(
  private val appConfigurationRepo: AppConfigRepo
) : SearchConfigSupplier {

  override val filterState: FilterState
    get(): FilterState {
        // A new object is made on each access, and each property reads the current config on every
        // read. Holding this FilterState therefore never freezes its values, and two reads can
        // differ if the config changes between them.
        return object : FilterState {
            override val isDirectOnly: Boolean get() {
                return appConfigurationRepo.getCurrentConfig().isDirectOnly
            }
            override val selectedSort: String? get() {
                return appConfigurationRepo.getCurrentConfig().selectedSort
            }
            override val isBaggageIncluded: Boolean get() {
                return appConfigurationRepo.getCurrentConfig().isBaggageIncluded
            }
            override val isFiltersChanged: Boolean get() {
                return appConfigurationRepo.getCurrentConfig().isFiltersChanged
            }
        }
    }

}
