/*
 * Reports width as raw text, unlike the model's nullable Int.
 */
package app.animal.ui

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class WidthAction(val index: AdapterItemIndex, val width: String) : UiAction
