/*
 * Supplies a ViewPager2 with two order pages, actual orders first and archived orders second.
 */
package archived.orders

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabsPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        // Position 0 gives the actual-orders page, and every other position, which with a count of
        // 2 means 1, gives the archived page.
        return when (position) {
            0 -> ActualOrdersFragment()
            else -> ArchivedOrdersFragment()
        }
    }
}
