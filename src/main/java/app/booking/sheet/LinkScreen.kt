/*
 * A navigation screen that opens the given link in a BrowserFragment and reports its open state
 * through isOpened.
 */
package app.booking.sheet

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import ru.zenvinex.tools.browser.BrowserFragment
import screenstate.OpenableScreen

internal class LinkScreen(private val link: String) : Screen, OpenableScreen {

    private var opened = false

    override fun isOpened(): Boolean = opened

    /**
     * Each call builds a new browser fragment for the same link.
     */
    override fun createFragment(factory: FragmentFactory): Fragment = BrowserFragment.newInstanceFromLink(link)
}
