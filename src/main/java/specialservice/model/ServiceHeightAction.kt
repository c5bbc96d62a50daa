/*
 * Action carrying the item index and height as a String, unlike the model's Int?.
 */
package specialservice.model

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class ServiceHeightAction(
    val index: AdapterItemIndex,
    val height: String
) : SpecialServiceAction
