package ui.adapter.delegate

import kd.c_2
import kd.e_2

/**
 * Every instance diffs items through AdapterItemDiffCallback; delegates are passed on unchanged.
 */
class AsyncDelegationAdapter(vararg delegates: c_2<List<AdapterItem>>) :
    e_2<AdapterItem>(
        AdapterItemDiffCallback(),
        *delegates
    )
