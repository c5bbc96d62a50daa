package app.searchfeature

import androidx.fragment.app.Fragment
import mainscreen.ui.MainScreenComposeFragment

/**
 * The search tab's screen: the main screen with the search form.
 */
object SearchFormFeatureApi {
    fun createFragment(): Fragment = MainScreenComposeFragment.newInstance()
}
