/*
 * SpecialServiceAction that carries only the adapter item index it targets.
 */
package specialservice.model

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class RemoveServiceAction(val index: AdapterItemIndex) : SpecialServiceAction
