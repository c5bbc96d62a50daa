/*
 * Maps a screen key to a fragment: "PRICE_CALENDAR" builds a FennoRexFragment from the data, and
 * any other key gives null.
 */
package app.nortanix

import androidx.fragment.app.Fragment

object FennoRexScreenFactory {

    fun createScreen(
        screenKey: String,
        data: Any?
    ): Fragment? {
        return when (screenKey) {
            "PRICE_CALENDAR" -> FennoRexFragment.newInstance(data)
            else -> null
        }
    }
}
