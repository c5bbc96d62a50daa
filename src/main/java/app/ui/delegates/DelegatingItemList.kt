/*
 * A list adapter over the given adapter delegates with no diffing of its own, so callers set the
 * whole list and send change notifications themselves.
 */
package app.ui.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

open class DelegatingItemList<T>(
    vararg delegates: AdapterDelegate<List<T>>
) : ListDelegationAdapter<List<T>>(*delegates)
