/*
 * Turns a SearchScreen into the fragment that shows it, choosing between two results
 * implementations by a config flag.
 */
package app.resources3

import androidx.fragment.app.Fragment
import app.component6.SearchResultsComposeFragment
import app.config5.AppConfigRepo
import app.inject.SearchResultsFragment
import search.ui.SearchFiltersFragment

class SearchScreenFactory(
    private val appConfigurationRepo: AppConfigRepo,
) {

    /**
     * The when has no else branch because SearchScreen is sealed, so a new subtype fails to
     * compile here until it gets a branch. The flag is read on every call, so a config change
     * takes effect on the next fragment created.
     */
    fun createFragment(screen: SearchScreen): Fragment {
        return when (screen) {
            DefaultScreen -> SearchFiltersFragment.newInstance()
            is SearchResultsScreenArgs -> {
                if (isFeatureEnabled()) {
                    SearchResultsComposeFragment.newInstance(screen)
                } else {
                    SearchResultsFragment.newInstance(screen)
                }
            }
        }
    }

    private fun isFeatureEnabled(): Boolean {
        return appConfigurationRepo.getCurrentConfig().isSearchResultsComposeEnabled
    }

}
