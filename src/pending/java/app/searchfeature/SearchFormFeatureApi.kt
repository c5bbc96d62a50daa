package app.searchfeature

import androidx.fragment.app.Fragment
import mainscreen.ui.MainScreenComposeFragment

/**
 * The search tab's first screen as the app's navigator opens it: the main screen, with the search
 * form on it.
 */
object SearchFormFeatureApi {
    fun createFragment(): Fragment = MainScreenComposeFragment.newInstance()
}
