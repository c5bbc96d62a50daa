package tabs

import androidx.fragment.app.Fragment

/**
 * Gives TabsNavigator the root fragment of each tab, created when the tab is first shown.
 */
interface FragmentProvider {

    /**
     * Null leaves the tab without a screen.
     */
    fun createTabFragment(index: Int): Fragment?

    fun fragmentAt(position: Int): Fragment? = createTabFragment(position)
}
