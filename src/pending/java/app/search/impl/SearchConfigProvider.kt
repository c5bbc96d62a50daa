package app.search.impl

import app.config5.AppConfigRepo
import app.filters.FilterState
import searchdomain.SearchConfigSupplier

class SearchConfigProvider(
  private val appConfigurationRepo: AppConfigRepo
) : SearchConfigSupplier {

  override val filterState: FilterState
    get(): FilterState {
        // A new object on each access; every getter reads the current config when it is called, so
        // later config changes are picked up.
        return object : FilterState {
            override fun isDirectOnly(): Boolean {
                return appConfigurationRepo.getCurrentConfig().isDirectOnly
            }
            override fun getSelectedSort(): String? {
                return appConfigurationRepo.getCurrentConfig().selectedSort
            }
            override fun isBaggageIncluded(): Boolean {
                return appConfigurationRepo.getCurrentConfig().isBaggageIncluded
            }
            override fun isFiltersChanged(): Boolean {
                return appConfigurationRepo.getCurrentConfig().isFiltersChanged
            }
        }
    }

}
