/*
 * A RecyclerView adapter that hands each row to the given adapter delegates and diffs submitted
 * lists in the background through AsyncListDiffer, comparing items with DefaultDiffCallback.
 */
package app.ui.delegates

import app.locale2.Identifiable
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

open class DelegatingItemAdapter<T : Identifiable<*>> (
    vararg delegates: AdapterDelegate<List<T>>,
) : AsyncListDifferDelegationAdapter<T>(DefaultDiffCallback(), *delegates)
