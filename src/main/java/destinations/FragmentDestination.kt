package destinations

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.router.Direction
import com.github.terrakok.cicerone.androidx.Creator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * A screen shown as a fragment in the navigator's container: key names its back stack entry, and
 * every createFragment asks the factory for a new fragment.
 */
fun FragmentDestination(key: String, factory: Creator<FragmentFactory, Fragment>): Direction =
    FactoryFragmentDestination(key, factory)

private class FactoryFragmentDestination(
    override val key: String,
    private val factory: Creator<FragmentFactory, Fragment>,
) : Direction, FragmentScreen {
    override val screenKey: String get() = key

    override val clearContainer: Boolean get() = true

    override fun createFragment(factory: FragmentFactory): Fragment = this.factory.create(factory)
}
