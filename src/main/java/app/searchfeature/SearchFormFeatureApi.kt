package app.searchfeature

import androidx.fragment.app.Fragment
import mainscreen.ui.MainScreenComposeFragment

/**
<<<<<<< HEAD
 * The search tab's screen: the main screen with the search form.
=======
 * The search tab's first screen as the app's navigator opens it: the main screen, with the search
 * form on it.
>>>>>>> search
 */
object SearchFormFeatureApi {
    fun createFragment(): Fragment = MainScreenComposeFragment.newInstance()
}
