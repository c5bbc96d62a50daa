/*
 * Exposes a fragment manager's back stack as a lazy sequence of entries, from index 0 (oldest) up
 * to the newest.
 */
package app.navigation6

import androidx.fragment.app.FragmentManager

val FragmentManager.backStackEntries: Sequence<FragmentManager.BackStackEntry> get() = backStackEntriesOf

private val FragmentManager.backStackEntriesOf: Sequence<FragmentManager.BackStackEntry>
    get() = (0 until backStackEntryCount).asSequence().map(this::getBackStackEntryAt)
