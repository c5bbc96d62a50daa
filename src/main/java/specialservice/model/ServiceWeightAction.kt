/*
 * Action carrying the item index and weight as a String, unlike the model's Int?.
 */
package specialservice.model

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class ServiceWeightAction(
    val index: AdapterItemIndex,
    val weight: String
) : SpecialServiceAction
