package ui.adapter.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * Every instance diffs items through AdapterItemDiffCallback; delegates are passed on unchanged.
 */
class AsyncDelegationAdapter(vararg delegates: AdapterDelegate<List<AdapterItem>>) :
    AsyncListDifferDelegationAdapter<AdapterItem>(
        AdapterItemDiffCallback(),
        *delegates
    ) {

    /** Hands the new list to the differ, which diffs it against the shown one before updating. */
    fun submitList(items: List<AdapterItem>?) = setItems(items)
}
