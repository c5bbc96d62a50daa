/*
 * Shows one TripFilterFragment per trip index in a ViewPager, with outbound and return titles for
 * the first two pages. setTripCount rebuilds the fragment list and notifies the pager, which then
 * reads getCount, getItem and getPageTitle.
 */
package app.search.filters2

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.resources3.StringResourceIds
import search.ui.TripFilterFragment

/**
 * The behavior value 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is
 * resumed.
 */
class FiltersPagerAdapter(fragmentManager: FragmentManager, context: Context) : FragmentStatePagerAdapter(fragmentManager, 1) {
    private val titles = arrayOf(context.getString(StringResourceIds.filtersTabOutbound), context.getString(StringResourceIds.filtersTabReturn))
    private var tripCount = 0
    private var items: List<TripFilterFragment> = emptyList()

    fun setTripCount(tripCount: Int) {
        // Negative counts throw; zero is accepted and leaves the pager empty.
        if (tripCount < 0) {
            throw IllegalArgumentException("Cannot set trip filters for trip count $tripCount".toString())
        } else {
            this.tripCount = tripCount
            // One filter page per index in 0..tripCount
            items = (0..tripCount).map { TripFilterFragment.newInstance(it) }
            notifyDataSetChanged()
        }
    }

    /**
     * Stays 0 until setTripCount is called, so the pager starts with no pages.
     */
    override fun getCount(): Int = tripCount

    override fun getItem(position: Int): TripFilterFragment = items[position]

    /**
     * Positions past the two titles fall back to their number, so position 2 is titled "2".
     */
    override fun getPageTitle(position: Int): String = if (position in titles.indices) titles[position] else position.toString()

    companion object
}
