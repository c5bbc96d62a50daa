/*
 * Reports length as raw text, unlike the model's nullable Int.
 */
package app.animal.ui

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class LengthAction(val index: AdapterItemIndex, val length: String) : UiAction
