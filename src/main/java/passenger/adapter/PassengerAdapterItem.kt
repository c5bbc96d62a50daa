/*
 * Sealed type for passenger list rows, each of which carries a group colour resource id.
 */
package passenger.adapter

import ui.adapter.delegate.AdapterItem

sealed interface PassengerAdapterItem: AdapterItem{
    val groupColorRes: Int
}
