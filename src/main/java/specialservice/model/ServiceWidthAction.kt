/*
 * Action carrying the item index and width as a String, unlike the model's Int?.
 */
package specialservice.model

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class ServiceWidthAction(
    val index: AdapterItemIndex,
    val width: String
) : SpecialServiceAction
