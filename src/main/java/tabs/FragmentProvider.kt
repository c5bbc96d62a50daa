package tabs

import androidx.fragment.app.Fragment

/**
 * Gives TabsNavigator the root fragment of each tab, created when the tab is first shown.
 */
interface FragmentProvider {

    /**
     * Null leaves the tab without a screen; a navigator without tabs gives none.
     */
    fun createTabFragment(index: Int): Fragment? = null

    fun fragmentAt(position: Int): Fragment? = createTabFragment(position)
}
